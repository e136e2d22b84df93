/*
 * Drives the User Messaging Platform consent flow for one activity: requestConsentInfoUpdate
 * fetches ConsentInformation, its success callback loads a form when one is available and consent
 * is not yet obtained, the loaded form is stored and shown if consent is required, and the
 * dismissal callback records the outcome in BPrefs and analytics. The two mutable fields carry
 * state between these asynchronous steps. requestConsentInfoUpdate must run first; until then the
 * later steps find no ConsentInformation and skip their work.
 */
package com.alroren.core.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.jetbrains.annotations.Nullable;

// Consent status values: 2 = REQUIRED, 3 = OBTAINED.
public final class UMPController {
    @Nullable
    public ConsentInformation consentInformation;
    @Nullable
    public ConsentForm consentForm;
    @Nullable
    public final Activity activity;

    public UMPController(@Nullable Activity activity) {
        this.activity = activity;
    }

    public final void requestConsentInfoUpdate() {
        Context context;
        // Marks the user as not under the age of consent for this request.
        ConsentRequestParameters build = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        Activity activity = this.activity;
        ConsentInformation consentInformation;
        // Uses the application context, not the activity, to obtain ConsentInformation; with no
        // activity the field becomes null and no update is requested.
        if (activity != null && (context = activity.getApplicationContext()) != null) {
            consentInformation = UserMessagingPlatform.getConsentInformation(context);
        } else {
            consentInformation = null;
        }
        this.consentInformation = consentInformation;
        if (consentInformation != null) {
            // On success the lambda continues to loadConsentFormIfRequired; on failure the
            // listener ignores the error.
            consentInformation.requestConsentInfoUpdate(this.activity, build, () -> loadConsentFormIfRequired(this),
                    new ConsentInfoUpdateFailureListener(0));
        }
    }

    public final void loadConsentForm() {
        // The load_ump_form event is logged even when activity is null and nothing gets loaded.
        FirebaseHelper.Companion.logEvent("load_ump_form");
        if (this.activity != null) {
            UserMessagingPlatform.loadConsentForm(this.activity, form -> setConsentFormReady(this, form),
                    new ConsentFormLoadFailureListener(0));
        }
    }

    public final void showConsentFormIfRequired() {
        ConsentInformation consentInformation = this.consentInformation;
        // Shows only when status is 2 (REQUIRED), so a form loaded under another status is stored
        // but not shown; the show callback then records the outcome.
        if (consentInformation != null && consentInformation.getConsentStatus() == 2) {
            Activity activity = this.activity;
            if (activity != null) {
                ConsentForm consentForm = this.consentForm;
                if (consentForm != null) {
                    consentForm.show(activity, formError -> logConsentStatus(this, formError));
                }
            }
        }
    }

    /**
     * The static on* methods below are aliases for the lambda targets and listeners used above;
     * this one ignores the error.
     */
    public static void onConsentInfoUpdateFailed(FormError formError) {
    }

    public static void onConsentFormLoaded(UMPController controller, ConsentForm consentForm) {
        setConsentFormReady(controller, consentForm);
    }

    public static void onConsentFormLoadFailed(FormError formError) {
        logFormLoadError(formError);
    }

    public static void onConsentFormShown(UMPController controller, FormError formError) {
        logConsentStatus(controller, formError);
    }

    public static void onConsentInfoUpdated(UMPController controller) {
        loadConsentFormIfRequired(controller);
    }

    /**
     * The form must be stored before the show call, since showConsentFormIfRequired reads this
     * field.
     */
    public static final void setConsentFormReady(UMPController controller, ConsentForm consentForm) {
        controller.consentForm = consentForm;
        controller.showConsentFormIfRequired();
    }

    public static final void logFormLoadError(FormError formError) {
        FirebaseHelper.Companion.logEvent("load_ump_form_error");
    }

    public static final void loadConsentFormIfRequired(UMPController controller) {
        ConsentInformation consentInformation = controller.consentInformation;
        // Loads a form only when one is available and status is not 3 (OBTAINED); for example,
        // status 2 with an available form calls loadConsentForm, whose success path then shows it.
        if (consentInformation != null && consentInformation.isConsentFormAvailable()) {
            ConsentInformation current = controller.consentInformation;
            if (current == null || current.getConsentStatus() != 3) {
                controller.loadConsentForm();
            }
        }
    }

    public static final void ignoreConsentInfoUpdateError(FormError formError) {
    }

    public static final void logConsentStatus(UMPController controller, FormError formError) {
        ConsentInformation consentInformation = controller.consentInformation;
        // Status 3 stores true and logs ump_consent_OBTAINED; any other status stores false and
        // logs the raw number, for example ump_consent_2. The FormError argument is not examined.
        if (consentInformation != null && consentInformation.getConsentStatus() == 3) {
            FirebaseHelper.Companion.logEvent("ump_consent_OBTAINED");
            BPrefs.INSTANCE.setUmpConsentObtained(true);
        } else {
            BPrefs.INSTANCE.setUmpConsentObtained(false);
            ConsentInformation current = controller.consentInformation;
            if (current != null) {
                int consentStatus = current.getConsentStatus();
                FirebaseHelper.Companion.logEvent("ump_consent_" + consentStatus);
            }
        }
    }
}
