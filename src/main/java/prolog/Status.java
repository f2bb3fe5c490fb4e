package prolog;

/** How a test ended. Each constant counts the tests that ended with it. */
public enum Status {
  SUCCESS, FAILURE;

  public int count;
}
