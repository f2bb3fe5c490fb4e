% A sample solution: each predicate that the marking program queries, by rules over families2.pl.
parentOf(X, Y) :- hasChild(X, Y).
motherOf(X, Y) :- parentOf(X, Y), female(X).
fatherOf(X, Y) :- parentOf(X, Y), male(X).
grandparentOf(X, Y) :- parentOf(X, Z), parentOf(Z, Y).
grandmotherOf(X, Y) :- grandparentOf(X, Y), female(X).
grandfatherOf(X, Y) :- grandparentOf(X, Y), male(X).
greatgrandparentOf(X, Y) :- parentOf(X, Z), grandparentOf(Z, Y).
greatgrandmotherOf(X, Y) :- greatgrandparentOf(X, Y), female(X).
greatgrandfatherOf(X, Y) :- greatgrandparentOf(X, Y), male(X).
parent(X) :- distinct(X, parentOf(X, _)).
childless(X) :- (male(X) ; female(X)), \+ parentOf(X, _).
sibling(X, Y) :- fatherOf(F, X), fatherOf(F, Y), motherOf(M, X), motherOf(M, Y), X \= Y.
sisterOf(X, Y) :- sibling(X, Y), female(X).
brotherOf(X, Y) :- sibling(X, Y), male(X).
stepSibling(X, Y) :- parentOf(P, X), parentOf(P, Y), parentOf(Q, X), Q \= P, parentOf(R, Y), R \= P, Q \= R.
stepSisterOf(X, Y) :- stepSibling(X, Y), female(X).
stepBrotherOf(X, Y) :- stepSibling(X, Y), male(X).
cousin(X, Y) :- parentOf(P, X), parentOf(Q, Y), sibling(P, Q).
ancestorOf(X, X, 0).
ancestorOf(X, Y, N) :- parentOf(X, Z), ancestorOf(Z, Y, M), N is M + 1.
ancestorOf(X, Y) :- distinct([X, Y], (ancestorOf(X, Y, N), N > 0)).
related(X, X).
related(X, Y) :- ancestorOf(X, Y) ; ancestorOf(Y, X).
getSpecies(X, S) :- species(X, S).
isMale(X) :- male(X).
isFemale(X) :- female(X).
pet(X) :- owns(_, X), (male(X) ; female(X)), \+ species(X, human).
feral(X) :- (male(X) ; female(X)), \+ species(X, human), \+ owns(_, X).
