/*
 * Stand-in for the ad-consent service's callback, which no registry serves.
 */
package consent;

public interface ConsentCallback {
    void onResult(boolean consentAllowed);
}
