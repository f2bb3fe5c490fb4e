package prolog;

import java.util.List;

/** One query, the goal that runs it, the answers it expects and, once run, how it ended. */
public class Test {
  /** The Status of a run and the answers that came back. */
  public static class Result {
    public final Status status;
    public final List<String> answers;

    public Result(Status status, List<String> answers) {
      this.status = status;
      this.answers = answers;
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
