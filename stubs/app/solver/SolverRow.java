/* Stand-in for ConstraintLayout's solver ArrayRow under its shrunk name (constraintlayout-core internals as copied here), as app.solver.SolverVariable tells it. */
package app.solver;

public class SolverRow {
    public void updateFromResolvedVariable(SolverSystem system, SolverVariable variable, boolean removeFromDefinition) {
    }

    public void updateFromRow(SolverSystem system, SolverRow row, boolean removeFromDefinition) {
    }
}
