/* Stand-in for ConstraintLayout's LinearSystem under its shrunk name (constraintlayout-core internals as copied here), as app.solver.SolverVariable passes it. */
package app.solver;

public class SolverSystem {
}
