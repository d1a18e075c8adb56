package condition;

import java.io.Serializable;

/**
 * One user condition of the debug conditions list: its display name and the key it stands for.
 */
public final class ConditionItem implements Serializable {

	private String mConditionName;
	private String mConditionValue;

	public ConditionItem(String conditionName, String conditionValue) {
		this.mConditionName = conditionName;
		this.mConditionValue = conditionValue;
	}

	public final String getMConditionName() {
		return this.mConditionName;
	}

	public final void setMConditionName(String conditionName) {
		this.mConditionName = conditionName;
	}

	public final String getMConditionValue() {
		return this.mConditionValue;
	}

	public final void setMConditionValue(String conditionValue) {
		this.mConditionValue = conditionValue;
	}
}
