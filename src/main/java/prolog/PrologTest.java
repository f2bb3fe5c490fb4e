package prolog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Runs each test's query through Prolog against the fact base and the file under test, prints how
 * each ended, then a report.
 */
public abstract class PrologTest {
  /** The command that starts the Prolog; the "-pCOMMAND" qualifier sets it. */
  public static String PROLOG = "swipl";
  /** The absolute folder that holds the file under test; the fact base is read from there. */
  public static String pprogPath;
  public static String testFileName;

  public PrologTest(String testFileName) {
    PrologTest.testFileName = testFileName;
    pprogPath = new File(testFileName).getAbsoluteFile().getParent();
  }

  public abstract String getTestdatafile();

  public abstract Test[] getTests();

  public abstract String getVersion();

  public abstract String getProgID();

  public Test makeBoolTest(String query, boolean expected, String note) {
    return new Test(query, "(" + query + " -> write(yes) ; write(no))",
        new String[] {expected ? "yes" : "no"}, false, note);
  }

  public Test makeListTest(String query, String expected, boolean strict, String note) {
    return makeListTest(query, expected.split("\\s*,\\s*"), strict, note);
  }

  public Test makeListTest(String query, String[] expected, boolean strict, String note) {
    return new Test(query, answersGoal(query, "X"), expected, strict, note);
  }

  /** The expected string holds bracketed pairs, such as "[a,b],[c,d]". */
  public Test makeLis2Test(String query, String expected, boolean strict, String note) {
    List<String> pairs = new ArrayList<>();
    Matcher pair = Pattern.compile("\\[[^\\]]*\\]").matcher(expected);
    while (pair.find())
      pairs.add(pair.group());
    return makeLis2Test(query, pairs.toArray(new String[0]), strict, note);
  }

  public Test makeLis2Test(String query, String[] expected, boolean strict, String note) {
    return new Test(query, answersGoal(query, "[X,Y]"), expected, strict, note);
  }

  /** Prints each answer on a line of its own, unbound variables as A, B, ... */
  private static String answersGoal(String query, String answer) {
    return "forall(" + query + ", (numbervars(" + answer + ",0,_), print(" + answer + "), nl))";
  }

  public ProcDesc runSubprocess(String[] params) {
    try {
      Process proc = new ProcessBuilder(params).start();
      String out = new String(proc.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      String err = new String(proc.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
      return new ProcDesc(proc.waitFor(), out, err);
    } catch (IOException | InterruptedException e) {
      e.printStackTrace();
      System.exit(-1);
      return null;
    }
  }

  /**
   * A test succeeds when the Prolog exits with 0 and the answers, in any order, are the expected
   * ones; a strict test also fails when an answer repeats.
   */
  public void runTests() {
    Test[] tests = getTests();
    String data = new File(pprogPath, getTestdatafile()).getPath();
    String solution = new File(testFileName).getAbsolutePath();
    for (int i = 0; i < tests.length; i++) {
      Test test = tests[i];
      // The goal flushes its output itself: swipl's halt sometimes drops what is still buffered.
      ProcDesc proc = runSubprocess(new String[] {PROLOG, "-q", "-g", test.goal + ", flush_output",
          "-t", "halt", data, solution});
      List<String> answers = proc.out.lines().map(String::trim).filter(line -> !line.isEmpty())
          .collect(Collectors.toList());
      Set<String> distinct = new HashSet<>(answers);
      boolean passed = proc.exitCode == 0
          && distinct.equals(new HashSet<>(Arrays.asList(test.expected)))
          && !(test.strict && distinct.size() < answers.size());
      Status status = passed ? Status.SUCCESS : Status.FAILURE;
      status.count++;
      test.status = new Test.Result(status);
      System.out.println("Test " + (i + 1) + ": " + test.query + " -> " + status);
      if (!passed) {
        System.out.println("  expected: " + String.join(",", test.expected));
        System.out.println("  got: " + String.join(",", answers));
        if (test.note != null)
          System.out.println("  note: " + test.note);
        System.out.print(proc.err);
      }
    }
    report(tests);
  }

  public void report(Test[] tests) {
    System.out.println("\n" + getProgID() + " Prolog test program, version " + getVersion());
    System.out.println("Tested " + testFileName + " against " + getTestdatafile());
    for (Status status : Status.values())
      System.out.println(status + ": " + status.count + " of " + tests.length + " tests");
  }
}
