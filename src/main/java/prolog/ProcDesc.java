package prolog;

/** What one Prolog run gave back: its exit code, standard output and error output. */
public class ProcDesc {
  public final int exitCode;
  public final String out;
  public final String err;

  public ProcDesc(int exitCode, String out, String err) {
    this.exitCode = exitCode;
    this.out = out;
    this.err = err;
  }
}
