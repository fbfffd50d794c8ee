/*
 * Abstract base for config sections that hold a string-to-string parameter map and an enabled
 * flag, with value equality over both fields. equals requires exactly the same runtime class, so
 * two different subclasses never compare equal, even when their fields match.
 */
package config;

import java.util.Map;

public abstract class ConfigSection {
    protected Map<String, String> params;
    protected boolean enabled;

    public Map<String, String> getParams() {
        return this.params;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null != other && getClass() == other.getClass()) {
            ConfigSection that = (ConfigSection)other;
            // Two null maps count as equal; a null map never equals a non-null one.
            return this.enabled == that.isEnabled() && (this.params != null ? this.params.equals(that.getParams()) : that.getParams() == null);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Uses the usual 31 multiplier, so equal sections hash alike; for example, enabled with
        // null params gives 31 * 1 + 0 = 31.
        int result = this.enabled ? 1 : 0;
        result = 31 * result + (this.params != null ? this.params.hashCode() : 0);
        return result;
    }
}
