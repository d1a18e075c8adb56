package sp;

import java.io.Serializable;

/**
 * A message the safe-mode store keeps between runs; each kind names the prefix its keys carry.
 */
public abstract class BaseMessage implements Serializable {

    public abstract String getTypePrefix();
}
