/*
 * Persists the app's settings and lock data in Android SharedPreferences and reads them back with
 * caller-supplied defaults. The constructor opens one private file, mainPreferences, for the
 * language, consent, ad, subscription and permission flags, keeps one editor for it, and registers
 * itself as the static instance that getInstance returns. Most other settings each live in their
 * own private file, usually named like its key, opened anew from the Context passed to each call,
 * so a getter sees a value only if its paired setter used the same file and key. Generic boolean
 * flags go to the default preferences file under a key the caller chooses. Writes use apply(), so
 * later reads in the process see the value at once while the disk write finishes in the
 * background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Locale;

public final class AppPreferences {
    /**
     * Handle to the mainPreferences file; the getters that take no Context (language, consent,
     * ads, permission, subscription screen, recovery option, language ad) read from it.
     */
    public SharedPreferences prefs;
    /**
     * One editor created in the constructor and reused by setConsentStatus, setRemoveAds,
     * setNotificationsPermissionAsked and setServicePermissionAllowed; each of them puts one value
     * and applies it at once.
     */
    public SharedPreferences.Editor editor;
    /**
     * Key under which setLanguage stores and getLanguage reads the language code in
     * mainPreferences.
     */
    public final String languageKey;
    /**
     * Assigned by every constructor call to the object being built; it stays null until the first
     * AppPreferences is constructed, and a later construction replaces it.
     */
    private static AppPreferences instance;


    /**
     * Opens mainPreferences in mode 0, which is Context.MODE_PRIVATE, and creates the shared
     * editor. The context is used only here, so the methods without a Context parameter always
     * work on the file chosen at construction. getInstance returns null until this has run.
     */
    public AppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("mainPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        this.editor = editor;
        this.languageKey = "selectedLanguage";
        instance = this;
    }


    /**
     * Reads the answer from its own securityQueAns file; defaultValue comes back when
     * setSecurityQueAns has never written it.
     */
    public final String getSecurityQueAns(Context context, String defaultValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        SharedPreferences sharedPreferences = context.getSharedPreferences("securityQueAns", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getString("securityQueAns", defaultValue);
    }

    /**
     * Returns the question index written by setSecurityQue, boxed as Integer, or valueToUse when
     * none is stored; getSecurityQuestionDetail unboxes this same value.
     */
    public final Integer getSecurityQue(Context context, int valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("securityQue", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getInt("securityQue", valueToUse);
    }

    /**
     * Shares the AppPrefs file and SkipTimestamp key with setSkipTimestamp, reading the long
     * directly from the file it opens.
     */
    public final long getSkipTimestamp(Context context, long valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("AppPrefs", 0).getLong("SkipTimestamp", valueToUse);
    }


    /**
     * Writes through the shared editor into mainPreferences; getConsentStatus reads it back and
     * gives consentUnknown until this has run.
     */
    public final void setConsentStatus(String isSet) {
        Intrinsics.checkNotNullParameter(isSet, "isSet");
        this.editor.putString("consentStatusKey", isSet).apply();
    }

    /**
     * Stores the switch in a file and key both named setFingerPrintEnabled, the pair
     * getFingerPrintEnabled reads.
     */
    public final void setFingerPrintEnabled(Context context, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setFingerPrintEnabled", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putBoolean("setFingerPrintEnabled", isEnabled);
        editor.apply();
    }

    /**
     * Pairs with getFirstInstall through the setFirstInstall file and key.
     */
    public final void setFirstInstall(Context context, boolean firstInstall) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setFirstInstall", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putBoolean("setFirstInstall", firstInstall);
        editor.apply();
    }

    /**
     * Pairs with getIntruderOn through the setIntruderOn file and key.
     */
    public final void setIntruderOn(Context context, boolean isIntruderOn) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setIntruderOn", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putBoolean("setIntruderOn", isIntruderOn);
        editor.apply();
    }

    /**
     * Writes to the app's default preferences file rather than a dedicated one, so the key shares
     * that store with every other entry there. getPreferenceBoolean, getPreferenceFlag and
     * getPreferenceValue all read this same store, so a value set here is seen by each of them.
     */
    public final void setPreferenceBoolean(Context context, String key, boolean enabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.putBoolean(key, enabled);
        edit.apply();
    }

    /**
     * The file and key are named setIsFirstTimeCome, not after this method; getFirstTimeCome uses
     * the same names, so renaming one side means renaming both.
     */
    public final void setFirstTimeCome(Context context, boolean firstTime) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setIsFirstTimeCome", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putBoolean("setIsFirstTimeCome", firstTime);
        editor.apply();
    }

    /**
     * Pairs with getNewAppKey through the newappkey file and key.
     */
    public final void setNewAppKey(Context context, boolean newAppKey) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("newappkey", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putBoolean("newappkey", newAppKey);
        editor.apply();
    }

    /**
     * Pairs with getSystemFlag through the isSystem file and key.
     */
    public final void setSystemFlag(Context context, boolean isSystem) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("isSystem", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putBoolean("isSystem", isSystem);
        editor.apply();
    }

    /**
     * True only while BillingManager has recorded the monthly_sub subscription (Logger.setSubscribed).
     */
    public final boolean isPremium() {
        // Delegates to getRemoveAds, so the result is the isRemoveAds flag in mainPreferences:
        // false until setRemoveAds(true) runs, and false again after setRemoveAds(false).
        return getRemoveAds();
    }

    /**
     * Stores through the shared editor into mainPreferences, where getRemoveAds and isPremium read
     * it.
     */
    public final void setRemoveAds(boolean isRemoveAds) {
        this.editor.putBoolean("isRemoveAds", isRemoveAds).apply();
    }

    /**
     * Applies and saves a language only when it differs from the stored code, which is taken as en
     * when none is stored. Example: stored en, call with fr sets the default Locale to fr, updates
     * this context's resource configuration and saves fr; a second call with fr then does nothing,
     * and so doesn't touch the resources of the context it is given. On a fresh install a call
     * with en is likewise a no-op.
     */
    public final void setLanguage(String languageCode, Context context) {
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(context, "context");
        String string = this.prefs.getString(this.languageKey, "en");
        // getString may return null, so fall back to en to keep the comparison below well defined.
        if (string == null) {
            string = "en";
        }
        if (!Intrinsics.areEqual(languageCode, string)) {
            // Changes the process-wide default Locale, which affects locale-sensitive formatting
            // everywhere in the process, not just in this context.
            Locale.setDefault(new Locale(languageCode));
            // The new Configuration carries only the locale; updateConfiguration applies it to
            // this context's resources so strings load in the new language.
            Configuration configuration = new Configuration();
            configuration.setLocale(new Locale(languageCode));
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            // Uses a new editor from prefs rather than the shared field, but writes to the same
            // mainPreferences file that getLanguage reads.
            this.prefs.edit().putString(this.languageKey, languageCode).apply();
        }
    }

    /**
     * Stores a long that getLastIntruderTimeStamp reads back from the same
     * setLastIntruderTimeStamp file and key.
     */
    public final void setLastIntruderTimeStamp(Context context, long mTimeStamp) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setLastIntruderTimeStamp", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putLong("setLastIntruderTimeStamp", mTimeStamp);
        editor.apply();
    }

    /**
     * The file and key are setLastTimeIntruderDialogShown, which differ from the method name;
     * getLastIntruderDialogShown uses the same pair.
     */
    public final void setLastIntruderDialogShown(Context context, long timeStamp) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setLastTimeIntruderDialogShown", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putLong("setLastTimeIntruderDialogShown", timeStamp);
        editor.apply();
    }

    /**
     * Pairs with getMaxTries through the setMaxTries file and key; any int is stored as given,
     * with no range check.
     */
    public final void setMaxTries(Context context, int maxTries) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setMaxTries", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putInt("setMaxTries", maxTries);
        editor.apply();
    }

    /**
     * Writes through the shared editor into mainPreferences.
     */
    public final void setNotificationsPermissionAsked(boolean isAsked) {
        this.editor.putBoolean("notificationsPermissionAskedKey", isAsked).apply();
    }

    /**
     * Stores the lock type string; setLockType forwards here, and getPasswordType, getLockType and
     * getPasscodeType all read this one value back.
     */
    public final void setPasswordType(Context context, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences sharedPreferences = context.getSharedPreferences("passwordType", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putString("passwordType", value);
        editor.apply();
    }

    /**
     * Same default-preferences store and behaviour as setPreferenceBoolean; a value written by
     * either setter is seen by all three boolean readers of that store.
     */
    public final void setPreferenceFlag(Context context, String key, boolean flag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        editor.putBoolean(key, flag);
        editor.apply();
    }

    /**
     * Stored in mainPreferences; getServicePermissionAllowed reads false until this writes true.
     */
    public final void setServicePermissionAllowed(boolean allow) {
        this.editor.putBoolean("service_permission_allowed", allow).apply();
    }

    /**
     * Writes false. Because getSettingLock defaults to true, the flag reads true until this is
     * called and false afterwards, and no method in this class writes true back.
     */
    public final void resetSettingLock(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setSettingLock", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putBoolean("setSettingLock", false);
        editor.apply();
    }

    /**
     * Stores the sort type for getSorted in the setSorted file and key.
     */
    public final void setSorted(Context context, int type) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setSorted", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putInt("setSorted", type);
        editor.apply();
    }

    /**
     * Uses a fresh editor from prefs rather than the shared one; getSubscriptionScreenShown reads
     * the same key from mainPreferences, defaulting to false.
     */
    public final void setSubscriptionScreenShown(boolean isShown) {
        this.prefs.edit().putBoolean("IS_SUBSCRIPTION_SCREEN_SHOW_KEY", isShown).apply();
    }

    /**
     * Unlike most settings here, the file (securitySettings) and the key (takeSelfieAfterLimit)
     * have different names; getTakeSelfieAfterLimit uses the same pair.
     */
    public final void setTakeSelfieAfterLimit(Context context, int selfieLimit) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("securitySettings", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putInt("takeSelfieAfterLimit", selfieLimit);
        editor.apply();
    }

    /**
     * Pairs with getThemeValue through the themevalue file and key.
     */
    public final void setThemeValue(Context context, int theme) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("themevalue", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putInt("themevalue", theme);
        editor.apply();
    }

    /**
     * Stores the pattern string as given. It doesn't touch the patternsetKey flag, so code that
     * relies on getPatternSet or isPatternEnabled needs setPatternSet as well.
     */
    public final void setPatternKey(Context context, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences sharedPreferences = context.getSharedPreferences("patternKey", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        // Remove and put are queued on one editor for the same key; once applied, the key holds
        // the new value.
        editor.remove("patternKey");
        editor.putString("patternKey", value);
        editor.apply();
    }

    /**
     * Falls back to consentUnknown both when nothing is stored and when getString returns null, so
     * callers never receive null.
     */
    public final String getConsentStatus() {
        String string = this.prefs.getString("consentStatusKey", "consentUnknown");
        return string == null ? "consentUnknown" : string;
    }

    /**
     * Pairs with getPatternSet and isPatternEnabled through the patternsetKey file and key.
     */
    public final void setPatternSet(Context context, boolean isSet) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("patternsetKey", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putBoolean("patternsetKey", isSet);
        editor.apply();
    }

    /**
     * Reads the default preferences file that setPreferenceBoolean and setPreferenceFlag write;
     * returns valueToUse when the key is absent.
     */
    public final boolean getPreferenceBoolean(Context context, String key, boolean valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, valueToUse);
    }

    /**
     * Stores the PIN string as given, with no check on content or length. The pinsetKey flag read
     * by getPinSet lives in a separate file, so it changes only through setPinSet.
     */
    public final void setPinKey(Context context, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences sharedPreferences = context.getSharedPreferences("pinKey", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        // As in setPatternKey, the put queued after the remove decides what the key holds.
        editor.remove("pinKey");
        editor.putString("pinKey", value);
        editor.apply();
    }

    /**
     * Reads the setIsFirstTimeCome file and key that setFirstTimeCome writes.
     */
    public final boolean getFirstTimeCome(Context context, boolean valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setIsFirstTimeCome", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getBoolean("setIsFirstTimeCome", valueToUse);
    }

    /**
     * Pairs with getPinSet and isPinEnabled through the pinsetKey file and key.
     */
    public final void setPinSet(Context context, boolean isSet) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("pinsetKey", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putBoolean("pinsetKey", isSet);
        editor.apply();
    }

    public final boolean getNewAppKey(Context context, boolean valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("newappkey", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getBoolean("newappkey", valueToUse);
    }

    /**
     * Stores the answer text exactly as given, with no trimming or case change, and
     * getSecurityQueAns returns it unchanged.
     */
    public final void setSecurityQueAns(Context context, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences sharedPreferences = context.getSharedPreferences("securityQueAns", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putString("securityQueAns", value);
        editor.apply();
    }

    /**
     * Reads the isSystem file and key that setSystemFlag writes.
     */
    public final boolean getSystemFlag(Context context, boolean valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("isSystem", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getBoolean("isSystem", valueToUse);
    }

    /**
     * Remove and put are queued on one editor; the int stored is what getSecurityQue and
     * getSecurityQuestionDetail return.
     */
    public final void setSecurityQue(Context context, int mSpinSecurityQue) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("securityQue", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.remove("securityQue");
        editor.putInt("securityQue", mSpinSecurityQue);
        editor.apply();
    }

    /**
     * Defaults to false, so an install that never called setRemoveAds reads as not ad-free and,
     * through isPremium, not premium.
     */
    public final boolean getRemoveAds() {
        return this.prefs.getBoolean("isRemoveAds", false);
    }

    /**
     * Here valueToUse is the timestamp written, not a default; getSkipTimestamp reads it back from
     * AppPrefs.
     */
    public final void setSkipTimestamp(Context context, long valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences("AppPrefs", 0).edit();
        editor.putLong("SkipTimestamp", valueToUse);
        editor.apply();
    }

    /**
     * Same lookup as getPreferenceBoolean and getPreferenceValue on the default preferences file.
     */
    public final boolean getPreferenceFlag(Context context, String key, boolean valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, valueToUse);
    }

    /**
     * Stores the flag in a file and key both named writeUninstallProtectionEnableKey.
     */
    public final void setWriteUninstallProtectionEnabled(Context context, boolean enable) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("writeUninstallProtectionEnableKey", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putBoolean("writeUninstallProtectionEnableKey", enable);
        editor.apply();
    }

    /**
     * Reads the long that setLastIntruderTimeStamp stores; valueToUse comes back when none is
     * stored.
     */
    public final long getLastIntruderTimeStamp(Context context, long valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setLastIntruderTimeStamp", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getLong("setLastIntruderTimeStamp", valueToUse);
    }

    /**
     * Reads the setLastTimeIntruderDialogShown pair that setLastIntruderDialogShown writes.
     */
    public final long getLastIntruderDialogShown(Context context, long valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setLastTimeIntruderDialogShown", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getLong("setLastTimeIntruderDialogShown", valueToUse);
    }

    /**
     * Returns the int from setMaxTries, or valueToUse when it was never set.
     */
    public final int getMaxTries(Context context, int valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setMaxTries", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getInt("setMaxTries", valueToUse);
    }

    /**
     * Reads the value that setPasswordType, and through it setLockType, store; getLockType and
     * getPasscodeType call this.
     */
    public final String getPasswordType(Context context, String defaultValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        SharedPreferences sharedPreferences = context.getSharedPreferences("passwordType", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getString("passwordType", defaultValue);
    }

    /**
     * A third reader of the default-preferences boolean store, identical in lookup to
     * getPreferenceBoolean and getPreferenceFlag.
     */
    public final boolean getPreferenceValue(Context context, String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Returns the stored code, or en when absent; en is also the default setLanguage compares
     * against, so the two agree on a fresh install.
     */
    public final String getLanguage() {
        String string = this.prefs.getString(this.languageKey, "en");
        return string == null ? "en" : string;
    }

    /**
     * Returns the int from setSorted, or valueToUse when none is stored.
     */
    public final int getSorted(Context context, int valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setSorted", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getInt("setSorted", valueToUse);
    }

    /**
     * Reads takeSelfieAfterLimit from the securitySettings file, the pair setTakeSelfieAfterLimit
     * writes.
     */
    public final int getTakeSelfieAfterLimit(Context context, int valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("securitySettings", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getInt("takeSelfieAfterLimit", valueToUse);
    }

    /**
     * Returns the int from setThemeValue, or valueToUse when none is stored.
     */
    public final int getThemeValue(Context context, int valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("themevalue", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getInt("themevalue", valueToUse);
    }

    /**
     * Reads the setFingerPrintEnabled file and key that setFingerPrintEnabled writes.
     */
    public final boolean getFingerPrintEnabled(Context context, boolean valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setFingerPrintEnabled", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getBoolean("setFingerPrintEnabled", valueToUse);
    }

    /**
     * Reads the setFirstInstall file and key that setFirstInstall writes.
     */
    public final boolean getFirstInstall(Context context, boolean valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setFirstInstall", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getBoolean("setFirstInstall", valueToUse);
    }

    /**
     * Reads the setIntruderOn file and key that setIntruderOn writes.
     */
    public final boolean getIntruderOn(Context context, boolean valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setIntruderOn", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getBoolean("setIntruderOn", valueToUse);
    }

    /**
     * Reads the patternsetKey flag; isPatternEnabled forwards here.
     */
    public final boolean getPatternSet(Context context, boolean valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("patternsetKey", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getBoolean("patternsetKey", valueToUse);
    }

    /**
     * Reads the pinsetKey flag; isPinEnabled forwards here.
     */
    public final boolean getPinSet(Context context, boolean valueToUse) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("pinsetKey", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getBoolean("pinsetKey", valueToUse);
    }

    /**
     * False until setServicePermissionAllowed(true) has run.
     */
    public final boolean getServicePermissionAllowed() {
        return this.prefs.getBoolean("service_permission_allowed", false);
    }

    /**
     * False until setSubscriptionScreenShown(true) has run.
     */
    public final boolean getSubscriptionScreenShown() {
        return this.prefs.getBoolean("IS_SUBSCRIPTION_SCREEN_SHOW_KEY", false);
    }

    /**
     * Defaults to true, so an install where resetSettingLock never ran reads the setting lock as
     * on.
     */
    public final boolean getSettingLock(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setSettingLock", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getBoolean("setSettingLock", true);
    }

    /**
     * Returns the string from setPatternKey, or defaultValue when none is stored.
     */
    public final String getPatternKey(Context context, String defaultValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        SharedPreferences sharedPreferences = context.getSharedPreferences("patternKey", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getString("patternKey", defaultValue);
    }

    /**
     * Returns the string from setPinKey, or defaultValue when none is stored.
     */
    public final String getPinKey(Context context, String defaultValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        SharedPreferences sharedPreferences = context.getSharedPreferences("pinKey", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getString("pinKey", defaultValue);
    }

    /** The most recently created instance (the app creates one at start-up). */
    public static AppPreferences getInstance() {
        // Returns null if no AppPreferences has been constructed yet, otherwise the most recently
        // constructed one.
        return instance;
    }

    /** The lock type ("pin" or "pattern") is the password type the set-up screens store. */
    public final String getLockType(Context context, String defaultValue) {
        // Same file and key as getPasswordType.
        return getPasswordType(context, defaultValue);
    }

    public final void setLockType(Context context, String value) {
        // Writes through setPasswordType, so getPasswordType, getLockType and getPasscodeType all
        // see the value.
        setPasswordType(context, value);
    }

    public final String getPasscodeType(Context context, String defaultValue) {
        // Another name for getPasswordType, reading the same passwordType file and key.
        return getPasswordType(context, defaultValue);
    }

    public final boolean isPinEnabled(Context context, boolean valueToUse) {
        // Reads the pinsetKey flag through getPinSet.
        return getPinSet(context, valueToUse);
    }

    public final boolean isPatternEnabled(Context context, boolean valueToUse) {
        // Reads the patternsetKey flag through getPatternSet.
        return getPatternSet(context, valueToUse);
    }

    /** The chosen security question (1-based), which picks the question text and message. */
    public final int getSecurityQuestionDetail(Context context, int valueToUse) {
        // Unboxes the Integer from getSecurityQue; it can't be null because getInt returns
        // valueToUse when the key is absent.
        return getSecurityQue(context, valueToUse);
    }

    /** Which recovery the overlay offers after too many tries: 1 security question, 2 fingerprint, 3 reset. */
    public final int getForgotPasswordOption(Context context, int valueToUse) {
        // Reads forgotPasswordOption from mainPreferences; valueToUse comes back until an int is
        // stored under that key.
        return this.prefs.getInt("forgotPasswordOption", valueToUse);
    }

    public final boolean isLanguageAdShown() {
        // False until isLanguageAdShown is stored as true in mainPreferences.
        return this.prefs.getBoolean("isLanguageAdShown", false);
    }

    /**
     * The date column of a vault record: the day the file is hidden (local midnight), so the vault
     * lists group the files hidden on one day under one heading.
     */
    public final long getParentDirectoryPath() {
        // Calendar.getInstance uses the default time zone, so zeroing the four fields below gives
        // local midnight of the current day. Example: at 15:42:10.500 local time, hour, minute,
        // second and millisecond become 0 and the result is that day's 00:00:00.000 in epoch
        // milliseconds.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Every call made on the same local day returns this same value.
        return day.getTimeInMillis();
    }

    public final long getPin() {
        // Returns today's local midnight exactly as getParentDirectoryPath does, so all calls
        // within one day give the same number.
        return getParentDirectoryPath();
    }

    public final long getNextId() {
        // Also returns today's local midnight from getParentDirectoryPath, so two calls on the
        // same day return equal values.
        return getParentDirectoryPath();
    }
}
