/*
 * Seven result constants whose declared order fixes their ordinals, from 0 for kFlurryEventFailed
 * to 6.
 */
package config;

public enum EventResult {
    kFlurryEventFailed,
    kFlurryEventRecorded,
    kFlurryEventUniqueCountExceeded,
    kFlurryEventParamsCountExceeded,
    kFlurryEventLogCountExceeded,
    kFlurryEventLoggingDelayed,
    kFlurryEventAnalyticsDisabled
}
