package prolog;

/** One query, the goal that runs it, the answers it expects and, once run, how it ended. */
public class Test {
  /** The Status of a run. */
  public static class Result {
    public final Status status;

    public Result(Status status) {
      this.status = status;
    }
  }

  public final String query;
  public final String goal;
  public final String[] expected;
  public final boolean strict;
  public final String note;
  public Result status;

  public Test(String query, String goal, String[] expected, boolean strict, String note) {
    this.query = query;
    this.goal = goal;
    this.expected = expected;
    this.strict = strict;
    this.note = note;
  }
}
