/*
 * Models a solver variable that tracks its priority, index, value and the SolverRow objects that
 * refer to it. Rows register through addChild and leave through removeChild. resolve fixes the
 * value and passes it to every registered row, and update passes a row to each of them. Both then
 * empty the list. reset returns the object to a reusable state, and compareTo orders variables by
 * ascending priority.
 */
package app.solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
  public int id;

  public int priority;

  public int index;

  public int usageCount;

  public final float[] matrix;

  public final float[] tempMatrix;

  public SolverRow[] children;

  public int childCount;

  public boolean resolved;

  public float value;

  public int pending;

  public boolean inUse;

  public SolverVariable(int id) {
    priority = -1;
    index = -1;
    usageCount = 0;
    resolved = false;
    matrix = new float[9];
    tempMatrix = new float[9];
    // Starts with room for 16 rows and grows on demand in addChild.
    children = new SolverRow[16];
    childCount = 0;
    pending = 0;
    this.id = id;
  }

  public final void addChild(SolverRow solverRow) {
    int i;

    // Rows are compared by identity, so adding the same row twice is ignored.
    for (i = 0; i < childCount; i++) {
      if (children[i] == solverRow) {
        return;
      }
    }

    // Doubles the capacity when full: adding a 17th row grows the array from 16 to 32.
    if (childCount >= children.length) {
      children = Arrays.copyOf(children, children.length * 2);
    }

    SolverRow[] rows = children;
    int size = childCount;
    rows[size] = solverRow;
    childCount = size + 1;
  }

  public final void removeChild(SolverRow solverRow) {
    int size = childCount;

    for (int i = 0; i < size; i++) {
      if (children[i] == solverRow) {
        int l;

        // Moves later rows down one place so the remaining rows stay in order and leave no gap.
        for (l = i; l < size - 1; l++) {
          children[l] = children[l + 1];
        }

        childCount--;
        return;
      }
    }
  }

  public final void reset() {
    id = 5;
    usageCount = 0;
    priority = -1;
    index = -1;
    value = 0.0F;
    resolved = false;
    int i = childCount;

    // Clears only the filled slots so no old rows stay referenced. matrix is left as it is, while
    // tempMatrix is zeroed below.
    for (int l = 0; l < i; l++) {
      children[l] = null;
    }

    childCount = 0;
    pending = 0;
    inUse = false;
    Arrays.fill(tempMatrix, 0.0F);
  }

  public final void resolve(SolverSystem solverSystem, float value) {
    this.value = value;
    resolved = true;
    // The count is read before the loop, and childCount is set to 0 only after it, so every row
    // registered before the call is notified.
    int size = childCount;
    index = -1;

    for (int i = 0; i < size; i++) {
      children[i].updateFromResolvedVariable(solverSystem, this, false);
    }

    // Rows are not notified again after this; the array slots still hold them until they are
    // overwritten.
    childCount = 0;
  }

  public final void update(SolverSystem solverSystem, SolverRow solverRow) {
    int size = childCount;

    for (int i = 0; i < size; i++) {
      children[i].updateFromRow(solverSystem, solverRow, false);
    }

    childCount = 0;
  }

  @Override
  public final int compareTo(Object object) {
    // Returns a negative number when this priority is lower. For example, priorities 2 and 5 give
    // -3, so this variable sorts first.
    return priority - ((SolverVariable) object).priority;
  }

  @Override
  public final String toString() {
    return priority+"";
  }
}
