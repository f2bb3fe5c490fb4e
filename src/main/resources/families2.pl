% families2.pl: the fact base that the marking program copies next to a solution and queries with it.
hasChild(mary, jed_6). hasChild(fred_6, jed_6). hasChild(mary, sally_6). hasChild(fred_6, sally_6).
hasChild(mary, jane_6). hasChild(joe_6, jane_6).
hasChild(jane_6, george_6). hasChild(sam_6, george_6). hasChild(jane_6, jack_6). hasChild(sam_6, jack_6).
hasChild(harry_6, terry_6). hasChild(jan_6, terry_6).
hasChild(tim_6, jason_6). hasChild(freida_6, jason_6).
hasChild(jason_6, jill_6). hasChild(terry_6, jill_6).
hasChild(george_6, mavis_6). hasChild(jill_6, mavis_6).
hasChild(lady_6, lassie_6). hasChild(tramp_6, lassie_6).
hasChild(lady_6, rover_6).
hasChild(lassie_6, snoopy_6). hasChild(rover_6, snoopy_6).

male(felix_6). male(fred_6). male(george_6). male(harry_6). male(jack_6). male(jason_6). male(jed_6).
male(joe_6). male(rover_6). male(sam_6). male(snoopy_6). male(tramp_6). male(tim_6).

female(freida_6). female(jan_6). female(jane_6). female(jill_6). female(lady_6).
female(lassie_6). female(mary). female(mavis_6). female(sally_6). female(terry_6).

species(fred_6, human). species(freida_6, human). species(george_6, human). species(harry_6, human).
species(jack_6, human). species(jan_6, human). species(jane_6, human). species(jason_6, human).
species(jed_6, human). species(jill_6, human). species(joe_6, human). species(mary, human).
species(mavis_6, human). species(sally_6, human). species(sam_6, human). species(terry_6, human).
species(tim_6, human).
species(lady_6, dog). species(lassie_6, dog). species(rover_6, dog). species(snoopy_6, dog).
species(tramp_6, dog). species(felix_6, cat).
species(car1_6, car). species(car2_6, car). species(car3_6, car).
species(house1, house). species(house2_6, house). species(house3_6, house). species(house4_6, house).

owns(mary, felix_6). owns(george_6, snoopy_6). owns(jan_6, lady_6). owns(harry_6, rover_6).
owns(tim_6, car1_6). owns(jason_6, car2_6). owns(sam_6, car3_6).
owns(mary, house1). owns(joe_6, house2_6). owns(harry_6, house3_6). owns(jill_6, house4_6).
