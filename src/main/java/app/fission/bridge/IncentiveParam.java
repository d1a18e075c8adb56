/*
 * Immutable pair of an incentive type and a module id, with value equality. equals compares both
 * fields with null-aware checks. hashCode combines them as 31 times the type's hash plus the
 * module's hash, counting null as 0, so equal objects hash alike.
 */
package app.fission.bridge;

import app.connection.Intrinsics;

public final class IncentiveParam {

  public final String incentiveType;
  public final String moduleId;


  public IncentiveParam(String incentiveType, String moduleId) {
    this.incentiveType = incentiveType;
    this.moduleId = moduleId;
  }


  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof IncentiveParam)) {
      return false;
    } else {
      IncentiveParam that = (IncentiveParam) other;
      if (!Intrinsics.objectsEqual(this.incentiveType, that.incentiveType)) {
        return false;
      } else if (!Intrinsics.objectsEqual(this.moduleId, that.moduleId)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    String value = this.incentiveType;
    // For example, a null type and a null module give a hash of 0.
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.moduleId;
    return result + (value != null ? value.hashCode() : 0);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder().append("IncentiveParam(incentiveType=").append(this.incentiveType)
        .append(", moduleId=").append(this.moduleId).append(')');
    return builder.toString();
  }
}
