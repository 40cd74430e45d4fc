// Stand-in for the outside analytics service's interface type (com.igaworks.adbrix), which can't
// be had here: only its cohort names are used. An unknown name throws from valueOf.
package com.igaworks.adbrix.interfaces;

public interface ADBrixInterface {

	enum CohortVariable { COHORT_1, COHORT_2, COHORT_3 }
}
