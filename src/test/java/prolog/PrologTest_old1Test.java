/*
 * Launches the marking program as a separate JVM on a copy of the sample solution in a temporary
 * folder, then reads its printed per-test status lines and mark summary. The helpers work as a
 * chain: sample and copy place the solution, run feeds standard input and arguments, and statuses
 * picks statuses out of the output. Other tests call the static methods roundUp, reportMark and
 * processQualifiers directly and restore any global state they change in finally blocks.
 */
package prolog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Status counts and the file under test are static, one run per process, so each marking job
 * starts the program as its users do, on a copy of the sample solution in a temporary folder.
 */
class PrologTest_old1Test {
  @TempDir
  Path dir;

  private static String sample() throws Exception {
    // The relative path resolves against the working directory, so the tests expect to run from
    // the project root.
    return Files.readString(Path.of("src/test/resources/infer.pl"));
  }

  private Path copy(String solution) throws Exception {
    // Every call writes the same infer.pl in the temporary folder, so a later call overwrites an
    // earlier copy.
    return Files.writeString(dir.resolve("infer.pl"), solution);
  }

  /** Runs the program with the given standard input and arguments and returns what it prints. */
  private static String run(String input, String... args) throws Exception {
    // Uses the running JVM's own java binary and target/classes, so the classes must be compiled
    // before these tests run.
    List<String> command = new ArrayList<>(List.of(
        Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", "target/classes",
        "prolog.PrologTest_old1"));
    Collections.addAll(command, args);
    // Merging error output into standard output lets a single read drain both streams.
    Process proc = new ProcessBuilder(command).redirectErrorStream(true).start();
    // Closing the stream after writing ends the program's input, so a prompt reading it sees end
    // of input.
    try (OutputStream in = proc.getOutputStream()) {
      in.write(input.getBytes(StandardCharsets.UTF_8));
    }
    String out = new String(proc.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // A nonzero exit fails the test and shows the whole output as the message.
    assertEquals(0, proc.waitFor(), out);
    return out;
  }

  /** The statuses printed for the tests whose query matches queryRegex, in order. */
  private static List<String> statuses(String out, String queryRegex) {
    // The pattern is inserted unquoted, so callers quote literal queries, as the parent(X) check
    // does.
    Matcher line = Pattern.compile("(?m)^Test \\d+: " + queryRegex + " -> (\\w+)$").matcher(out);
    List<String> found = new ArrayList<>();
    while (line.find())
      found.add(line.group(1));
    return found;
  }

  private static void assertFullMarks(String out) {
    // The 185 tests are the 140 non-strict plus the 45 strict ones.
    assertEquals(Collections.nCopies(185, "SUCCESS"), statuses(out, ".*"), out);
    assertTrue(out.contains("140/140 non-strict"), out);
    assertTrue(out.contains("45/45 strict"), out);
    assertTrue(out.contains("total mark of 4.3."), out);
  }

  @Test
  void marksSolutionNamedOnCommandLine() throws Exception {
    assertFullMarks(run("", "-pswipl", copy(sample()).toString()));
    assertTrue(Files.exists(dir.resolve("families2.pl")));
  }

  /** Where the file separator is a backslash, the fact base is still found and copied. */
  @Test
  void copiesFactBaseWhereFileSeparatorIsBackslash() throws Exception {
    String separator = System.getProperty("file.separator");
    Files.createDirectory(dir.resolve("sub"));
    // The property is global to the JVM, so it is restored in finally before any other test sees
    // it.
    System.setProperty("file.separator", "\\");
    try {
      new PrologTest_old1(dir.resolve("sub/infer.pl").toString())
          .runSubprocess(new String[] {"true"});
    } finally {
      System.setProperty("file.separator", separator);
    }
    // On a system whose separator is a slash, the backslash is an ordinary character in this file
    // name.
    assertTrue(Files.exists(dir.resolve("sub\\families2.pl")));
  }

  @Test
  void asksForSolutionOnStandardInput() throws Exception {
    // With no file argument, the path plus a newline answers the program's prompt.
    String out = run(copy(sample()) + "\n");
    assertTrue(out.contains("prolog source file to test: "), out);
    assertFullMarks(out);
  }

  @Test
  void marksDownRepeatedAnswersAndMissingPredicate() throws Exception {
    // Dropping distinct lets parent(X) repeat answers, and removing every line that starts with
    // feral( leaves no clause for it.
    String faulty = sample().replace("distinct(X, parentOf(X, _))", "parentOf(X, _)")
        .replaceAll("(?m)^feral\\(.*\\n", "");
    String out = run("", copy(faulty).toString());
    // Repeats still give the same set of answers, so only the strict one of the two tests is
    // expected to fail.
    assertEquals(List.of("SUCCESS", "FAILURE"), statuses(out, Pattern.quote("parent(X)")), out);
    assertEquals(Collections.nCopies(6, "FAILURE"), statuses(out, "feral\\(.*"), out);
    assertTrue(out.contains("135/140 non-strict"), out);
    assertTrue(out.contains("43/45 strict, Bonus = 0.6, for a total mark of 4.3."), out);
  }

  @Test
  void roundUpSnapsToGradeSteps() {
    // A value below 0.7 gives 0.0, and a value just past a step, such as 1.31, rises to the next
    // step, 1.7.
    assertEquals(0.0, PrologTest_old1.roundUp(0.69));
    assertEquals(1.0, PrologTest_old1.roundUp(0.7));
    assertEquals(1.7, PrologTest_old1.roundUp(1.31));
    assertEquals(4.3, PrologTest_old1.roundUp(4.01));
  }

  private static String reportMark(int strictRight) {
    PrintStream stdout = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      PrologTest_old1.reportMark(100, 140, strictRight, 45);
    } finally {
      System.setOut(stdout);
    }
    return out.toString();
  }

  @Test
  void reportMarkAddsStrictBonusToRoundedMark() {
    // With 100 of 140 non-strict right, 8 strict answers give no bonus, 9 give 0.3 and 31 give
    // 0.6.
    assertTrue(reportMark(8).contains("Bonus = 0.0, for a total mark of 2.7."));
    assertTrue(reportMark(9).contains("Bonus = 0.3, for a total mark of 3.0."));
    assertTrue(reportMark(31).contains("Bonus = 0.6, for a total mark of 3.3."));
  }

  @Test
  void processQualifiersSetsPrologAndStopsAtFirstFile() {
    String prolog = PrologTest.PROLOG;
    try {
      String[] args = {"-x", "-pmyprolog", "solution.pl", "-pother"};
      // The result 2 is the index of the first file argument; the unknown -x is passed over and
      // -pother after the file has no effect.
      assertEquals(2, PrologTest_old1.processQualifiers(args));
      assertEquals("myprolog", PrologTest.PROLOG);
    } finally {
      PrologTest.PROLOG = prolog;
    }
  }
}
