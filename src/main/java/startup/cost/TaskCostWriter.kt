/*
 * Writes recorded task costs as runner:cost lines to the store's cost file. When AppContextHolder
 * is enabled, it also writes them as JSON under the external files directory. runCatching swallows
 * any failure, including a null context.
 */
package startup.cost

import scheduler.AppContextHolder
import com.google.gson.Gson
import java.io.File

object TaskCostWriter : () -> Unit {

    override fun invoke() {
        runCatching {
            val contents = StringBuilder()
            TaskCostStore.taskCosts.forEach { (runner, cost) ->
                contents.append("$runner:$cost\n")
            }
            TaskCostStore.INSTANCE.costFile.writeText(contents.toString())

            if (AppContextHolder.enabled) {
                // Drop everything up to and including the first '.' of each task key
                val taskCosts = TaskCostStore.taskCosts.mapKeys {
                    val key = it.key
                    // A key with no '.' gives index 0 and stays whole, while "a.b.c" becomes
                    // "b.c".
                    val taskNameIndex = key.indexOf(".") + 1

                    key.substring(taskNameIndex)
                }
                val costsFile = File(
                    AppContextHolder.context!!.getExternalFilesDir(null),
                    "performance/startup/scheduler/taskCost.json"
                ).apply {
                    // Creates any missing directories so that writeText can create the file.
                    parentFile?.mkdirs()
                }
                val json = Gson().toJson(taskCosts)
                costsFile.writeText(json)
            }
        }
    }
}
