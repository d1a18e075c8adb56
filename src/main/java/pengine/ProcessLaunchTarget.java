package pengine;

/**
 * One process slot described by name, activity and service. The label defaults to "self".
 */
public abstract class ProcessLaunchTarget {
   public String label = "self";

   public abstract String getActivityName();

   public abstract String getProcessName();

   public abstract String getTag();

   // The engine host reads the process name under this name.
   public final String getName2() {
      return this.getProcessName();
   }

   @Override
   public String toString() {
      // Shows only the name and the activity, not the service or the label.
      return new StringBuilder("name = ").append(this.getProcessName()).append(", activity = ").append(this.getActivityName()).toString();
   }
}
