/*
 * Supplies a Prolog grading harness with a fixed set of family-relation queries, the name of the
 * fact base they run against, and a mark worked out from the results. The queries are built once
 * in an instance field, and the getTests and getTestdatafile overrides hand them and the data file
 * name to the superclass machinery. Each call to runSubprocess first copies the fact base from the
 * classpath into the directory held in pprogPath, then defers to the superclass. main reads
 * leading dash qualifiers, takes the source file from the arguments, from standard input or from a
 * default, and calls runTests. The report override then tallies strict and non-strict passes and
 * turns them into a grade-point mark through reportMark and roundUp.
 */
package prolog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Builds on inherited members: the makeBoolTest, makeListTest and makeLis2Test factories, the
 * static PROLOG, pprogPath and testFileName fields, and the runSubprocess and report methods it
 * overrides.
 */
public class PrologTest_old1 extends PrologTest {
  /**
   * Returns the bare file name, not a path; runSubprocess is what places a copy of that file under
   * pprogPath.
   */
  @Override
  public String getTestdatafile() {
    return testDataFile;
  }

  /**
   * Returns the field's own array rather than a copy, so any status a caller records on its Test
   * objects is the same state that report later reads.
   */
  @Override
  public Test[] getTests() {
    return tests;
  }

  /**
   * The name of the fact base, which getTestdatafile reports and runSubprocess copies from the
   * resources.
   */
  static final String testDataFile = "families2.pl";

  /**
   * Entries are grouped by predicate under numbered headings. makeBoolTest takes a query and
   * whether it should succeed. makeListTest takes a query with a free variable and its expected
   * bindings, given either as one comma-separated string or as a String array. makeLis2Test takes
   * a two-variable query and expects bracketed pairs. Most list queries appear twice, identical
   * except that the third argument is false and then true. On the ancestorOf entries the notes
   * label the false one "duplicates OK" and the true one "duplicates not accepted". The last
   * argument is a free-text note or null.
   */
  Test[] tests =
      {
          makeBoolTest("hasChild(fred_6, jed_6)", true, null),
          makeBoolTest("parentOf(freida_6,jason_6)", true, null),
          makeBoolTest("parentOf(jason_6,freida_6)", false, null),
          makeListTest("parentOf(freida_6,X)", "jason_6", false, null),
          makeListTest("parentOf(mary,X)", "jed_6,sally_6,jane_6", false, null),
          makeListTest("parentOf(X,terry_6)", "harry_6,jan_6", false, null),
          makeListTest("parentOf(X,terry_6)", "harry_6,jan_6", true, null),

          // 2
          makeBoolTest("motherOf(jane_6,mavis_6)", false, null),
          makeBoolTest("motherOf(jane_6,jack_6)", true, null),
          makeListTest("motherOf(jane_6,X)", "george_6,jack_6", false, null),
          makeListTest("motherOf(X,terry_6)", "jan_6", false, null),

          // 3
          makeBoolTest("fatherOf(joe_6,jed_6)", false, null),
          makeBoolTest("fatherOf(joe_6,jane_6)", true, null),
          makeListTest("fatherOf(sam_6,X)", "george_6,jack_6", false, null),
          makeListTest("fatherOf(X,jack_6)", "sam_6", false, null),

          // 4
          makeBoolTest("grandparentOf(harry_6,jill_6)", true, null),
          makeBoolTest("grandparentOf(harry_6,terry_6)", false, null),
          makeBoolTest("grandparentOf(harry_6,jed_6)", false, null),
          makeListTest("grandparentOf(harry_6,X)", "jill_6", false, null),
          makeListTest("grandparentOf(mary,X)", "george_6,jack_6", false, null),
          makeListTest("grandparentOf(X,mavis_6)", "jason_6,terry_6,jane_6,sam_6", false, null),
          makeListTest("grandparentOf(X,mavis_6)", "jason_6,terry_6,jane_6,sam_6", true, null),

          // 5
          makeBoolTest("grandmotherOf(jane_6,mavis_6)", true, null),
          makeBoolTest("grandmotherOf(jane_6,jack_6)", false, null),
          makeListTest("grandmotherOf(jane_6,X)", "mavis_6", false, null),
          makeListTest("grandmotherOf(X,jill_6)", "jan_6,freida_6", false, null),

          // 6
          makeBoolTest("grandfatherOf(joe_6,jane_6)", false, null),
          makeBoolTest("grandfatherOf(joe_6,george_6)", true, null),
          makeListTest("grandfatherOf(joe_6,X)", "george_6,jack_6", false, null),
          makeListTest("grandfatherOf(X,jill_6)", "tim_6,harry_6", false, null),

          // 7
          makeBoolTest("greatgrandparentOf(tim_6,mavis_6)", true, null),
          makeBoolTest("greatgrandparentOf(tim_6,jill_6)", false, null),
          makeListTest("greatgrandparentOf(tim_6,X)", "mavis_6", false, null),
          makeListTest("greatgrandparentOf(mary,X)", "mavis_6", false, null),
          makeListTest("greatgrandparentOf(X,mavis_6)", "tim_6,freida_6,jan_6,harry_6,mary,joe_6",
              false, null),
          makeListTest("greatgrandparentOf(X,mavis_6)", "tim_6,freida_6,jan_6,harry_6,mary,joe_6",
              true, null),

          // 8
          makeBoolTest("greatgrandmotherOf(freida_6,mavis_6)", true, null),
          makeBoolTest("greatgrandmotherOf(jane_6,mavis_6)", false, null),
          makeListTest("greatgrandmotherOf(jan_6,X)", "mavis_6", false, null),
          makeBoolTest("greatgrandmotherOf(jane_6,X)", false, null),
          makeListTest("greatgrandmotherOf(X,mavis_6)", "jan_6,freida_6,mary", false, null),

          // 9
          makeBoolTest("greatgrandfatherOf(mary,mavis_6)", false, null),
          makeBoolTest("greatgrandfatherOf(joe_6,mavis_6)", true, null),
          makeListTest("greatgrandfatherOf(joe_6,X)", "mavis_6", false, null),
          makeListTest("greatgrandfatherOf(X,mavis_6)", "tim_6,harry_6,joe_6", false, null),

          // 10
          makeBoolTest("parent(terry_6)", true, null),
          makeBoolTest("parent(jack_6)", false, null),
          makeListTest(
              "parent(X)",
              "fred_6,freida_6,george_6,harry_6,jan_6,jane_6,jason_6,"
                  + "jill_6,joe_6,lady_6,lassie_6,mary,rover_6,sam_6,terry_6,tim_6,tramp_6",
              false, null),
          makeListTest(
              "parent(X)",
              "fred_6,freida_6,george_6,harry_6,jan_6,jane_6,jason_6,"
                  + "jill_6,joe_6,lady_6,lassie_6,mary,rover_6,sam_6,terry_6,tim_6,tramp_6",
              true, null),

          // 11
          makeBoolTest("childless(jed_6)", true, null),
          makeBoolTest("childless(george_6)", false, null),
          makeListTest("childless(X)", "felix_6,jack_6,jed_6,mavis_6,sally_6,snoopy_6", false, null),
          makeListTest("childless(X)", "felix_6,jack_6,jed_6,mavis_6,sally_6,snoopy_6", true, null),

          // 12
          makeBoolTest("sibling(jed_6,terry_6)", false, "different families"),
          makeBoolTest("sibling(jed_6,jane_6)", false, "step siblings"),
          makeBoolTest("sibling(jed_6,sally_6)", true, null),
          makeListTest("sibling(jed_6,X)", "sally_6", false, null),
          makeListTest("sibling(jed_6,X)", "sally_6", true, null),
          makeListTest("sibling(X,george_6)", "jack_6", false, null),
          makeListTest("sibling(X,george_6)", "jack_6", true, null),
          makeLis2Test("sibling(X,Y)",
              "[george_6,jack_6],[jack_6,george_6]," + "[jed_6,sally_6],[sally_6,jed_6]", false,
              null),
          makeLis2Test("sibling(X,Y)",
              "[george_6,jack_6],[jack_6,george_6]," + "[jed_6,sally_6],[sally_6,jed_6]", true,
              null),

          // 13
          makeBoolTest("sisterOf(sally_6,jane_6)", false, "step sister"),
          makeBoolTest("sisterOf(jed_6,sally_6)", false, "wrong way"),
          makeBoolTest("sisterOf(sally_6,jed_6)", true, null),
          makeListTest("sisterOf(sally_6,X)", "jed_6", false, null),
          makeListTest("sisterOf(sally_6,X)", "jed_6", true, null),
          makeListTest("sisterOf(X,jed_6)", "sally_6", false, null),
          makeListTest("sisterOf(X,jed_6)", "sally_6", true, null),
          makeLis2Test("sisterOf(X,Y)", "[sally_6,jed_6]", false, null),
          makeLis2Test("sisterOf(X,Y)", "[sally_6,jed_6]", true, null),

          // 14
          makeBoolTest("brotherOf(jed_6,jane_6)", false, "step brother"),
          makeBoolTest("brotherOf(sally_6,jed_6)", false, "wrong way"),
          makeBoolTest("brotherOf(jed_6,sally_6)", true, null),
          makeListTest("brotherOf(jed_6,X)", "sally_6", false, null),
          makeListTest("brotherOf(jed_6,X)", "sally_6", true, null),
          makeListTest("brotherOf(X,sally_6)", "jed_6", false, null),
          makeListTest("brotherOf(X,sally_6)", "jed_6", true, null),
          makeLis2Test("brotherOf(X,Y)", "[george_6,jack_6],[jack_6,george_6]," + "[jed_6,sally_6]",
              false, null),
          makeLis2Test("brotherOf(X,Y)", "[george_6,jack_6],[jack_6,george_6]," + "[jed_6,sally_6]",
              true, null),

          // 15
          makeBoolTest("stepSibling(jed_6,terry_6)", false, "different families"),
          makeBoolTest("stepSibling(jed_6,sally_6)", false, "siblings"),
          makeBoolTest("stepSibling(jed_6,jane_6)", true, null),
          makeListTest("stepSibling(jed_6,X)", "jane_6", false, null),
          makeListTest("stepSibling(jed_6,X)", "jane_6", true, null),
          makeListTest("stepSibling(X,jed_6)", "jane_6", false, null),
          makeListTest("stepSibling(X,jed_6)", "jane_6", true, null),
          makeLis2Test("stepSibling(X,Y)",
              "[jane_6,jed_6],[jane_6,sally_6]," + "[jed_6,jane_6],[sally_6,jane_6]", false, null),
          makeLis2Test("stepSibling(X,Y)",
              "[jane_6,jed_6],[jane_6,sally_6]," + "[jed_6,jane_6],[sally_6,jane_6]", true, null),

          // 16
          makeBoolTest("stepSisterOf(jane_6,terry_6)", false, "different families"),
          makeBoolTest("stepSisterOf(jed_6,jane_6)", false, "male"),
          makeBoolTest("stepSisterOf(jane_6,sally_6)", true, null),
          makeListTest("stepSisterOf(jane_6,X)", "sally_6,jed_6", false, null),
          makeListTest("stepSisterOf(jane_6,X)", "sally_6,jed_6", true, null),
          makeListTest("stepSisterOf(X,jed_6)", "jane_6", false, null),
          makeListTest("stepSisterOf(X,jed_6)", "jane_6", true, null),
          makeLis2Test("stepSisterOf(X,Y)", "[jane_6,jed_6],[jane_6,sally_6],[sally_6,jane_6]",
              false, null),
          makeLis2Test("stepSisterOf(X,Y)", "[jane_6,jed_6],[jane_6,sally_6],[sally_6,jane_6]",
              true, null),

          // 17
          makeBoolTest("stepBrotherOf(jed_6,terry_6)", false, "different families"),
          makeBoolTest("stepBrotherOf(jane_6,jed_6)", false, "female"),
          makeBoolTest("stepBrotherOf(jed_6,jane_6)", true, null),
          makeListTest("stepBrotherOf(jed_6,X)", "jane_6", false, null),
          makeListTest("stepBrotherOf(jed_6,X)", "jane_6", true, null),
          makeListTest("stepBrotherOf(X,jane_6)", "jed_6", false, null),
          makeListTest("stepBrotherOf(X,jane_6)", "jed_6", true, null),
          makeLis2Test("stepBrotherOf(X,Y)", "[jed_6,jane_6]", false, null),
          makeLis2Test("stepBrotherOf(X,Y)", "[jed_6,jane_6]", true, null),

          // 18
          makeBoolTest("cousin(george_6,jill_6)", false, "different families"),
          makeListTest("cousin(george_6,X)", new String[] {}, false, null),
          makeListTest("cousin(X,jed_6)", new String[] {}, false, null),
          makeLis2Test("cousin(X,Y)", new String[] {}, false, null),

          // 19
          makeBoolTest("ancestorOf(joe_6,mavis_6)", true, null),
          makeListTest("ancestorOf(joe_6,X)",
              new String[] {
                "george_6",
                "jack_6",
                "jane_6",
                "mavis_6"
          }, false, null),
          makeListTest("ancestorOf(X,mavis_6)", new String[] {
                "freida_6",
                "george_6",
                "harry_6",
                "jan_6",
                "jane_6",
                "jason_6",
                "jill_6",
                "joe_6",
                "mary",
                "sam_6",
                "terry_6",
                "tim_6"
          }, false, null),
          makeBoolTest("ancestorOf(X,joe_6,1)", false, null),
          makeListTest("ancestorOf(X,jane_6,0)", "jane_6", false, "duplicates OK"),
          makeListTest("ancestorOf(X,jane_6,0)", "jane_6", true, "duplicates not accepted"),
          makeListTest("ancestorOf(X,mavis_6,1)", "george_6,jill_6", false, "duplicates OK"),
          makeListTest("ancestorOf(X,mavis_6,1)", "george_6,jill_6", true,
              "duplicates not accepted"),
          makeListTest("ancestorOf(X,mavis_6,2)", "jane_6,jason_6,sam_6,terry_6", false,
              "duplicates OK"),
          makeListTest("ancestorOf(X,mavis_6,2)", "jane_6,jason_6,sam_6,terry_6", true,
              "duplicates not accepted"),
          makeListTest("ancestorOf(X,mavis_6,3)", "freida_6,harry_6,jan_6,joe_6,mary,tim_6", false,
              "duplicates OK"),
          makeListTest("ancestorOf(X,mavis_6,3)", "freida_6,harry_6,jan_6,joe_6,mary,tim_6", true,
              "duplicates not accepted"),
          makeBoolTest("ancestorOf(mavix,X,1)", false, null),
          makeListTest("ancestorOf(jane_6,X,0)", "jane_6", false, "duplicates OK"),
          makeListTest("ancestorOf(jane_6,X,0)", "jane_6", true, "duplicates not accepted"),
          makeListTest("ancestorOf(mary,X,1)", "jane_6, jed_6, sally_6", false, "duplicates OK"),
          makeListTest("ancestorOf(mary,X,1)", "jane_6, jed_6, sally_6", true,
              "duplicates not accepted"),
          makeListTest("ancestorOf(mary,X,2)", "george_6, jack_6", false, "duplicates OK"),
          makeListTest("ancestorOf(mary,X,2)", "george_6, jack_6", true, "duplicates not accepted"),
          makeListTest("ancestorOf(mary,X,3)", "mavis_6", false, "duplicates OK"),
          makeListTest("ancestorOf(mary,X,3)", "mavis_6", true, "duplicates not accepted"),
          makeBoolTest("ancestorOf(terry_6,jan_6,X)", false, null),
          makeListTest("ancestorOf(jan_6,jan_6,X)", "0", false, "duplicates OK"),
          makeListTest("ancestorOf(jan_6,jan_6,X)", "0", true, "duplicates not accepted"),
          makeListTest("ancestorOf(jan_6,terry_6,X)", "1", false, "duplicates OK"),
          makeListTest("ancestorOf(jan_6,terry_6,X)", "1", true, "duplicates not accepted"),
          makeListTest("ancestorOf(jan_6,jill_6,X)", "2", false, "duplicates OK"),
          makeListTest("ancestorOf(jan_6,jill_6,X)", "2", true, "duplicates not accepted"),
          makeListTest("ancestorOf(jan_6,mavis_6,X)", "3", false, "duplicates OK"),
          makeListTest("ancestorOf(jan_6,mavis_6,X)", "3", true, "duplicates not accepted"),

          // 20
          makeBoolTest("related(george_6,jack_6)", false, "siblings may not be genetically related"),
          makeBoolTest("related(jane_6,jason_6)", false, "different family lines"),
          makeBoolTest("related(mavis_6,joe_6)", true, null),
          makeListTest("related(jane_6,X)", "george_6,jack_6,jane_6,joe_6,mary,mavis_6", false,
              null),
          makeListTest("related(jane_6,X)", "george_6,jack_6,jane_6,joe_6,mary,mavis_6", true,
              null),
          makeListTest("related(X,jane_6)", "george_6,jack_6,jane_6,joe_6,mary,mavis_6", false,
              null),
          makeListTest("related(X,jane_6)", "george_6,jack_6,jane_6,joe_6,mary,mavis_6", true,
              null),
          makeLis2Test("related(X,Y)",
              "[A,A],[fred_6,jed_6],[fred_6,sally_6],[freida_6,jason_6],"
                  + "[freida_6,jill_6],[freida_6,mavis_6],[george_6,jane_6],"
                  + "[george_6,joe_6],[george_6,mary],[george_6,mavis_6],"
                  + "[george_6,sam_6],[harry_6,jill_6],[harry_6,mavis_6],"
                  + "[harry_6,terry_6],[jack_6,jane_6],[jack_6,joe_6],"
                  + "[jack_6,mary],[jack_6,sam_6],[jan_6,jill_6],[jan_6,mavis_6],"
                  + "[jan_6,terry_6],[jane_6,george_6],[jane_6,jack_6],"
                  + "[jane_6,joe_6],[jane_6,mary],[jane_6,mavis_6],"
                  + "[jason_6,freida_6],[jason_6,jill_6],[jason_6,mavis_6],"
                  + "[jason_6,tim_6],[jed_6,fred_6],[jed_6,mary],[jill_6,freida_6],"
                  + "[jill_6,harry_6],[jill_6,jan_6],[jill_6,jason_6],[jill_6,mavis_6],"
                  + "[jill_6,terry_6],[jill_6,tim_6],[joe_6,george_6],"
                  + "[joe_6,jack_6],[joe_6,jane_6],[joe_6,mavis_6],"
                  + "[lady_6,lassie_6],[lady_6,rover_6],[lady_6,snoopy_6],"
                  + "[lassie_6,lady_6],[lassie_6,snoopy_6],[lassie_6,tramp_6],"
                  + "[mary,george_6],[mary,jack_6],[mary,jane_6],[mary,jed_6],"
                  + "[mary,mavis_6],[mary,sally_6],[mavis_6,freida_6],"
                  + "[mavis_6,george_6],[mavis_6,harry_6],[mavis_6,jan_6],"
                  + "[mavis_6,jane_6],[mavis_6,jason_6],[mavis_6,jill_6],"
                  + "[mavis_6,joe_6],[mavis_6,mary],[mavis_6,sam_6],"
                  + "[mavis_6,terry_6],[mavis_6,tim_6],[rover_6,lady_6],"
                  + "[rover_6,snoopy_6],[sally_6,fred_6],[sally_6,mary],"
                  + "[sam_6,george_6],[sam_6,jack_6],[sam_6,mavis_6],"
                  + "[snoopy_6,lady_6],[snoopy_6,lassie_6],"
                  + "[snoopy_6,rover_6],[snoopy_6,tramp_6],[terry_6,harry_6],"
                  + "[terry_6,jan_6],[terry_6,jill_6],[terry_6,mavis_6],"
                  + "[tim_6,jason_6],[tim_6,jill_6],[tim_6,mavis_6],"
                  + "[tramp_6,lassie_6],[tramp_6,snoopy_6]",
              false, null),
          makeLis2Test("related(X,Y)",
              "[A,A],[fred_6,jed_6],[fred_6,sally_6],[freida_6,jason_6],"
                  + "[freida_6,jill_6],[freida_6,mavis_6],[george_6,jane_6],"
                  + "[george_6,joe_6],[george_6,mary],[george_6,mavis_6],"
                  + "[george_6,sam_6],[harry_6,jill_6],[harry_6,mavis_6],"
                  + "[harry_6,terry_6],[jack_6,jane_6],[jack_6,joe_6],"
                  + "[jack_6,mary],[jack_6,sam_6],[jan_6,jill_6],[jan_6,mavis_6],"
                  + "[jan_6,terry_6],[jane_6,george_6],[jane_6,jack_6],"
                  + "[jane_6,joe_6],[jane_6,mary],[jane_6,mavis_6],"
                  + "[jason_6,freida_6],[jason_6,jill_6],[jason_6,mavis_6],"
                  + "[jason_6,tim_6],[jed_6,fred_6],[jed_6,mary],[jill_6,freida_6],"
                  + "[jill_6,harry_6],[jill_6,jan_6],[jill_6,jason_6],[jill_6,mavis_6],"
                  + "[jill_6,terry_6],[jill_6,tim_6],[joe_6,george_6],"
                  + "[joe_6,jack_6],[joe_6,jane_6],[joe_6,mavis_6],"
                  + "[lady_6,lassie_6],[lady_6,rover_6],[lady_6,snoopy_6],"
                  + "[lassie_6,lady_6],[lassie_6,snoopy_6],[lassie_6,tramp_6],"
                  + "[mary,george_6],[mary,jack_6],[mary,jane_6],[mary,jed_6],"
                  + "[mary,mavis_6],[mary,sally_6],[mavis_6,freida_6],"
                  + "[mavis_6,george_6],[mavis_6,harry_6],[mavis_6,jan_6],"
                  + "[mavis_6,jane_6],[mavis_6,jason_6],[mavis_6,jill_6],"
                  + "[mavis_6,joe_6],[mavis_6,mary],[mavis_6,sam_6],"
                  + "[mavis_6,terry_6],[mavis_6,tim_6],[rover_6,lady_6],"
                  + "[rover_6,snoopy_6],[sally_6,fred_6],[sally_6,mary],"
                  + "[sam_6,george_6],[sam_6,jack_6],[sam_6,mavis_6],"
                  + "[snoopy_6,lady_6],[snoopy_6,lassie_6],"
                  + "[snoopy_6,rover_6],[snoopy_6,tramp_6],[terry_6,harry_6],"
                  + "[terry_6,jan_6],[terry_6,jill_6],[terry_6,mavis_6],"
                  + "[tim_6,jason_6],[tim_6,jill_6],[tim_6,mavis_6],"
                  + "[tramp_6,lassie_6],[tramp_6,snoopy_6]",
              true, null),

          // 21
          makeBoolTest("getSpecies(tim_6,dog)", false, null),
          makeBoolTest("getSpecies(sally_6,cat)", false, null),
          makeBoolTest("getSpecies(tim_6,human)", true, null),
          makeListTest("getSpecies(tim_6,X)", "human", false, null),
          makeListTest("getSpecies(tim_6,X)", "human", true, null),
          makeListTest(
              "getSpecies(X,human)",
              "fred_6,freida_6,george_6,harry_6," + "jack_6,jan_6,jane_6,jason_6,jed_6,"
                  + "jill_6,joe_6,mary,mavis_6,sally_6,sam_6,terry_6,tim_6",
              false, null),
          makeListTest(
              "getSpecies(X,human)",
              "fred_6,freida_6,george_6,harry_6,jack_6,jan_6,"
                  + "jane_6,jason_6,jed_6,jill_6,joe_6,mary,mavis_6,"
                  + "sally_6,sam_6,terry_6,tim_6",
              true, null),
          makeListTest("getSpecies(X,dog)", "lady_6,tramp_6,rover_6,lassie_6,snoopy_6", false, null),
          makeListTest("getSpecies(X,cat)", "felix_6", false, null),
          makeLis2Test("getSpecies(X,Y)",
              "[car1_6,car],[car2_6,car],[car3_6,car],[felix_6,cat],"
                  + "[fred_6,human],[freida_6,human],[george_6,human],"
                  + "[harry_6,human],[house1,house],[house2_6,house],"
                  + "[house3_6,house],[house4_6,house],[jack_6,human],"
                  + "[jan_6,human],[jane_6,human],[jason_6,human],[jed_6,human],"
                  + "[jill_6,human],[joe_6,human],[lady_6,dog],[lassie_6,dog],"
                  + "[mary,human],[mavis_6,human],[rover_6,dog],[sally_6,human],"
                  + "[sam_6,human],[snoopy_6,dog],[terry_6,human],"
                  + "[tim_6,human],[tramp_6,dog]",
              false, null),
          makeLis2Test("getSpecies(X,Y)",
              "[car1_6,car],[car2_6,car],[car3_6,car],[felix_6,cat],"
                  + "[fred_6,human],[freida_6,human],[george_6,human],"
                  + "[harry_6,human],[house1,house],[house2_6,house],"
                  + "[house3_6,house],[house4_6,house],[jack_6,human],"
                  + "[jan_6,human],[jane_6,human],[jason_6,human],[jed_6,human],"
                  + "[jill_6,human],[joe_6,human],[lady_6,dog],[lassie_6,dog],"
                  + "[mary,human],[mavis_6,human],[rover_6,dog],[sally_6,human],"
                  + "[sam_6,human],[snoopy_6,dog],[terry_6,human],"
                  + "[tim_6,human],[tramp_6,dog]",
              true, null),

          // 22
          makeBoolTest("isMale(lady_6)", false, null),
          makeBoolTest("isMale(terry_6)", false, null),
          makeBoolTest("isMale(snoopy_6)", true, null),
          makeBoolTest("isMale(tim_6)", true, null),
          makeListTest(
              "isMale(X)",
              "felix_6,fred_6,george_6,harry_6,"
                  + "jack_6,jason_6,jed_6,joe_6,"
                  + "rover_6,sam_6,snoopy_6,tramp_6,tim_6",
              false, null),
          makeListTest(
              "isMale(X)",
              "felix_6,fred_6,george_6,harry_6,"
                  + "jack_6,jason_6,jed_6,joe_6,"
                  + "rover_6,sam_6,snoopy_6,tramp_6,tim_6",
              true, null),

          // 23
          makeBoolTest("isFemale(snoopy_6)", false, null),
          makeBoolTest("isFemale(tim_6)", false, null),
          makeBoolTest("isFemale(lassie_6)", true, null),
          makeBoolTest("isFemale(terry_6)", true, null),
          makeListTest("isFemale(X)", "freida_6,jan_6,jane_6,jill_6,lady_6,"
              + "lassie_6,mary,mavis_6,sally_6,terry_6", false, null),
          makeListTest("isFemale(X)", "freida_6,jan_6,jane_6,jill_6,lady_6,"
              + "lassie_6,mary,mavis_6,sally_6,terry_6", true, null),

          // 24
          makeBoolTest("pet(jan_6)", false, null),
          makeBoolTest("pet(lassie_6)", false, null),
          makeBoolTest("pet(rover_6)", true, null),
          makeBoolTest("pet(lady_6)", true, null),
          makeListTest("pet(X)", "felix_6,snoopy_6,lady_6,rover_6", false, null),
          makeListTest("pet(X)", "felix_6,snoopy_6,lady_6,rover_6", true, null),

          // 25
          makeBoolTest("feral(mary)", false, null),
          makeBoolTest("feral(lady_6)", false, null),
          makeBoolTest("feral(tramp_6)", true, null),
          makeBoolTest("feral(lassie_6)", true, null),
          makeListTest("feral(X)", "tramp_6,lassie_6", false, null),
          makeListTest("feral(X)", "tramp_6,lassie_6", true, null),};

  /**
   * The argument is the Prolog source file to be tested; main chooses it from the command line,
   * from standard input or from its fallback.
   */
  public PrologTest_old1(String testFileName) {
    super(testFileName);
  }

  /**
   * The fact base is copied again on every call, so each query runs against a fresh copy of the
   * resource, and only after that does the superclass run the subprocess with the unchanged
   * params.
   */
  @Override
  public ProcDesc runSubprocess(String[] params) {

    // The target is pprogPath joined to the data file name with the platform separator, so it
    // lands beside the default source directory when main has set pprogPath and elsewhere takes
    // whatever value that field already holds.
    Path out = FileSystems.getDefault().getPath(pprogPath + System.getProperty("file.separator") + testDataFile);
    try {

      // Resource names always use "/", whatever the platform separator, so the name is resolved
      // from the classpath root rather than relative to this package.
      InputStream in = PrologTest_old1.class.getResourceAsStream("/" + testDataFile);
      // Prints the stream object's string form, which reads null when no resource with that name
      // is on the classpath.
      System.out.println(in);
      // REPLACE_EXISTING lets a later run overwrite the copy left by an earlier one; without it
      // Files.copy throws FileAlreadyExistsException on the second call.
      Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      // Files.copy does not close the input stream it reads from, so it is closed here once the
      // copy has finished.
      in.close();
    } catch (IOException e) {
      // Any I/O failure while copying stops the whole program with exit status -1, so no query is
      // ever run against a missing or partly written fact base.
      e.printStackTrace();
      System.exit(-1);
    }



    // Hands the unchanged parameters to the superclass only once the copy has succeeded.
    return super.runSubprocess(params);
  }

  /**
   * Reads arguments from the front for as long as each starts with "-", and returns the index of
   * the first one that does not, which main treats as the position of the source file name. For
   * example, {"-pfoo", "-x", "fam.pl"} sets PROLOG to "foo", ignores "-x" and returns 2. If every
   * argument is a qualifier the result is args.length, and with no arguments it is 0.
   */
  public static int processQualifiers(String[] args) {
    int i;
    for(i = 0; i <args.length; i++){
      // Scanning ends at the first argument without a dash, so qualifiers placed after the file
      // name are never read.
      if (!args[i].startsWith("-")){
        break;
      }
      // Strips the dash. A lone "-" leaves an empty string, which matches no qualifier and is just
      // skipped.
      String qual = args[i].substring(1);
      // Only qualifiers beginning with "p" have an effect: the rest of the text becomes PROLOG. If
      // several are given, the last one wins.
      if (qual.startsWith("p")){
        PROLOG = qual.substring(1);
      }

    }
    // The loop variable lives outside the loop so that its final value, the count of leading
    // qualifiers, can be returned.
    return i;
  }

  /**
   * The source file is chosen in this order: the first argument after the qualifiers, then the
   * inherited testFileName, then a line read from standard input, then a built-in default.
   */
  public static void main(String[] args) {
    System.out.println("CPSC 449 W15 Prolog test program, version 6.");
    int qCount = processQualifiers(args);
    // The argument is used only if it exists and is non-empty; otherwise testFileName keeps
    // whatever value it already had.
    if (args.length > qCount && args[qCount] != null && args[qCount].length() > 0)
      testFileName = args[qCount];
    // The prompt appears only when neither the command line nor the inherited value gave a name.
    // readLine returns null at end of input, which the next check catches.
    if (testFileName == null) {
      BufferedReader in =
          new BufferedReader(new InputStreamReader(System.in));
      try {
        System.out.print("prolog source file to test: ");
        testFileName = in.readLine();
      } catch (IOException e) {
        e.printStackTrace();
        System.exit(-1);
      }
    }
    // An empty reply (just pressing Enter) or end of input falls back to the default directory and
    // the infer.pl file inside it. This is the only path in main that assigns pprogPath.
    if (testFileName == null || testFileName.length() == 0) {
     pprogPath =
         "/Users/someuser/private/courses/449W15/PrologCode";
      testFileName = pprogPath + "/infer.pl";
    }

    // Builds the harness with the chosen file and starts the run, which reaches runSubprocess and
    // report through the superclass.
    new PrologTest_old1(testFileName).runTests();
  }

  public static void main2(String[] args) {}

  /**
   * Runs the superclass report first, then counts the strict tests and how many of them have
   * status SUCCESS, and passes both pairs of totals on for marking.
   */
  @Override
  public void report(Test[] tests) {
    super.report(tests);
    int strict = 0;
    int passedStrict = 0;
    for (Test test : tests) {
      if (test.strict) {
        strict++;
        if (test.status.status == Status.SUCCESS)
          passedStrict++;
      }
    }
    // Every test is either strict or non-strict, so the non-strict total is what is left after
    // subtracting the strict ones.
    int nonStrict = tests.length - strict;
    // Non-strict passes are not counted directly: strict passes are subtracted from
    // Status.SUCCESS.count, so this relies on that counter holding every success in this run. For
    // example, 120 successes with 25 strict passes gives 95.
    int passedNonStrict = Status.SUCCESS.count - passedStrict;
    reportMark(passedNonStrict, nonStrict, passedStrict, strict);
  }

  /**
   * Prints two lines: the non-strict score with its scaled and rounded mark, then the strict score
   * with its bonus and final mark.
   */
  public static void reportMark(int nonStrictRight, int nonStrictTotal, int strictRight,
      int strictTotal) {
    // Dividing by 37.84 maps the non-strict pass count onto the grade-point scale, e.g. 100 passes
    // give 100 / 37.84 = 2.64, which roundUp raises to 2.7.
    double norm = nonStrictRight / 37.84;
    // Snaps the scaled score onto the grade-point ladder in roundUp before any bonus is added.
    double mark = roundUp(norm);
    // The scaled value is shown with two decimals, for example 2.64, next to the ladder value it
    // rounded to.
    System.out.println("\n" + nonStrictRight + "/" + nonStrictTotal + " non-strict, "
        + " normalized(/37.84) = " + String.format("%4.2f", norm) + ", " + " rounded = " + mark
        + " " + "(mark for non-strict tests [max A-]).");
    // The bonus rises in steps: more than 8 strict passes adds 0.3, and more than 30 adds another
    // 0.3. Exactly 8 passes earns nothing, and 31 passes earns 0.6.
    double bonus = 0.0;
    if (strictRight > 8)
      bonus = bonus + 0.3;
    if (strictRight > 30)
      bonus = bonus + 0.3;
    // The bonus is added to the already rounded mark, and the sum, rounded to one decimal, is passed
    // through roundUp again. For example 2.7 + 0.3 = 3.0 stays 3.0, and 2.7 + 0.6 = 3.3 stays 3.3.
    double totalMark = mark + bonus;
    // Multiplying by ten, rounding and dividing again removes the tiny binary error that a double
    // sum such as mark plus bonus can carry. Without it, a total just above a ladder entry would
    // be raised by roundUp to the next entry.
    System.out.println(strictRight + "/" + strictTotal + " strict, " + "Bonus = " + bonus
        + ", for a total mark of " + roundUp(Math.round(totalMark * 10) / 10.0) + ".");
  }

  /**
   * Maps a score to the smallest ladder entry that is at least as large. Anything below 0.7,
   * including negatives, gives 0.0, and anything above 4.0 gives 4.3. For example 0.7 gives 1.0,
   * 1.31 gives 1.7 and 4.05 gives 4.3.
   */
  public static double roundUp(double val) {
      if (val < 0.7)
        return 0.0;
      // The ladder must stay in ascending order, because the loop returns the first entry that is
      // at least val; any other order would return a larger step than intended.
      double[] marks = {1.0, 1.3, 1.7, 2.0, 2.3, 2.7, 3.0, 3.3, 3.7, 4.0};
      for (double m : marks)
        if (val <= m)
          return m;
      // Reached only when val is above 4.0, the highest entry in the table.
      return 4.3;
  }

  /**
   * Gives the same version number that main prints in its opening banner.
   */
  @Override
  public String getVersion() {
    return "6";
  }

  /**
   * Returns the fixed identifier string that also opens the banner printed by main.
   */
  @Override
  public String getProgID() {
    return "CPSC 449 W15";
  }

}
