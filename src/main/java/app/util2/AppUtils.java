package app.util2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.al.digipartsprd2.R;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public final class AppUtils {

    private static String savedUsername;
    private static String savedPassword;

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final List<String> dateFormatPatterns = new ArrayList<>(
            Arrays.asList(
                    "EEE MMM dd HH:mm:ss zzz yyyy",
                    "yyyy-MM-dd HH:mm:ss.S",
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd",
                    "dd-MM-yyyy",
                    "MM-dd-yyyy",
                    "yyyyMMdd"
            )
    );
    public static List<String> pendingValues = new ArrayList<>();
    public static List<String> selectedValues = new ArrayList<>();
    public static String lastMessage="";
    public static String lastAddress="";
    public static List<Integer> numericValues = new ArrayList<>();
    public static String currentStatus="";

    /**
     * Formats a date string from yyyyMMdd to dd/MM/yyyy.
     *
     * @param date The date string in the format yyyyMMdd.
     * @return The formatted date string, or an empty string if the length is not 8.
     */
    public static String formatSlashDate(String date) {
        return date.length() == 8
                ? date.substring(6, 8) + "/" + date.substring(4, 6) + "/" + date.substring(0, 4)
                : "";
    }

    /** Returns true if logged in as AL */
    public static boolean isAlLogin(Context context) {
        return context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .getString("LOGIN_TYPE", "").equals("AL");
    }

    /**
     * Returns true if the current user's role key is "S"
     * @param context
     * @return
     */
    public static boolean isSRole(Context context) {
        return context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .getString("roleKey", "").equalsIgnoreCase("S");
    }

    /** Returns true if logged in as Dealer */
    public static boolean isDealer(Context context) {
        return context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .getString("LOGIN_TYPE", "").equals("Dealer");
    }

    /**
     * Checks if the given string is empty.
     * Returns true only if both isEmpty() and equals("") are true.
     *
     * @param input The string to check.
     * @return True if the string is empty, false otherwise.
     */
    public static boolean isEmptyString(String input) {
        return input.isEmpty() && input.equals("");
    }

    /** Returns true if logged in as LCV role */
    public static boolean isLcv(Context context) {
        return context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .getString("LOGIN_TYPE", "").equals("LCV");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Demo mode flag, always false
     * @return
     */
    public static boolean isDemoMode() {
        return false;
    }

    /**
     * Formats the given numeric string as a plain decimal
     * without scientific notation, stripping
     * trailing zeros.
     *
     * @param input The input as a string.
     * @return The input as a plain decimal string without trailing zeros.
     */
    public static String formatDecimalPlain(String input){
        BigDecimal bd = new BigDecimal(input);
        String plain = bd.toPlainString();
        String trimmed = plain;
        if (plain.contains(".")) {
            trimmed = plain.replaceAll("0*$", "");
            trimmed = trimmed.replaceAll("\\.$", "");
        }
        BigDecimal result = new BigDecimal(trimmed);
        return String.valueOf(result);
    }

    /**
     * Remove Leading Zeros
     * @param value
     * @return
     */
    public static String removeLeadingZeros(String value){
        int i = 0;
        for(; i < value.length() && value.charAt(i) == '0'; i++);
        StringBuffer sb = new StringBuffer(value);
        return sb.replace(0, i, "").toString();
    }

    public static String formatDecimal(BigDecimal number) {
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(number);
    }

    /**
     * Format Number upto 2 Decimal Places
     * @param numberIntial
     * @return
     */
    public static String formatTwoDecimals(String numberIntial) {
        Float number = 0.0f;
        if(numberIntial.equalsIgnoreCase("null")){
            numberIntial="0";
        }
        if (!numberIntial.isEmpty()) {
             number = Float.parseFloat(numberIntial);
        }
        return String.format(Locale.getDefault(), "%.2f", number);
    }

    /**
     * Set User Credentials
     * @param sUsername
     * @param sPassword
     */
    public static void setCredentials(String sUsername, String sPassword){
        savedUsername=sUsername;
        savedPassword=sPassword;
    }

    /**
     * The user name the credentials were set with.
     */
    public static String getUserCode() {
        return savedUsername;
    }

    /**
     * Set Text for AutoCompleteTextView
     *
     * @param autoCompleteTextView
     * @param text
     */
    public static void setTextIfNotEmpty(AutoCompleteTextView autoCompleteTextView, String text) {
        if (!TextUtils.isEmpty(text) && autoCompleteTextView != null) {
            autoCompleteTextView.setText(text);
        }
    }

    public static void saveLoginType(Context context,String loginType){
        SharedPreferences.Editor editor = context.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
        editor.putString("LOGIN_TYPE", loginType);
        editor.apply();
    }

    /**
     * Set Text for TextView
     *
     * @param textView
     * @param text
     */
    public static void setTextViewIfNotEmpty(TextView textView, String text) {
        if (!TextUtils.isEmpty(text) && textView != null) {
            textView.setText(text);
        }
    }

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog mpDialog = new ProgressDialog(context);
        mpDialog.show();
        if (mpDialog.getWindow() != null) {
            mpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        mpDialog.setContentView(R.layout.progress_dialog);
        mpDialog.setIndeterminate(true);
        mpDialog.setCancelable(false);
        mpDialog.setCanceledOnTouchOutside(false);
        return mpDialog;
    }

    /**
     * Pad Leading Zeros to Number
     *
     * @param inputNumbertoAppend - Number to be padded
     * @param totalLength         - Length upto Leading Zero
     * @param decimalNumber       - Number written zero-padded in front of the input
     * @return
     */
    public static String padNumber(String inputNumbertoAppend, int totalLength, int decimalNumber) {
        return String.format("%0" + (totalLength - inputNumbertoAppend.length()) + "d%s", decimalNumber, inputNumbertoAppend);
    }

    /**
     * Static Empty field Validation message creator
     *
     * @param deviationIds
     * @return
     */
    public static String buildValidationMessage(ArrayList<String> deviationIds) {
        StringBuilder response = new StringBuilder();
        if (deviationIds != null && deviationIds.size() > 0) {
            for (int i = 0; i < deviationIds.size(); i++) {
                if (!TextUtils.isEmpty(deviationIds.get(i))) {
                    if (response.length() > 0)
                        response.append(", ");
                    response.append(deviationIds.get(i));
                }
            }
        }
        return "Please provide valid data for " + response.toString();
    }

    /**
     * Formats the text with respect to digitsBeforeZero and afterdecimal
     *
     * @param editText          - caller view
     * @param inputText         - text to parse
     * @param qtydigitsBeforeZero - indicator value to format the value was allocated for Qty fields
     */
    public static void formatNumericInput(EditText editText, String inputText, boolean qtydigitsBeforeZero) {
        int digitsBeforeZeroValue = 1;
        if (qtydigitsBeforeZero) {
            digitsBeforeZeroValue = 2;
        }
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setMaximumIntegerDigits(digitsBeforeZeroValue); // limit to digitsBeforeZeroValue
        nf.setMaximumFractionDigits(4); // limit to 4 decimal places
        nf.setGroupingUsed(false); // disable 000 separators
        String formattedValue = inputText;
        int length = inputText.length();
        int decimalPointCount = countDots(inputText);
        boolean case1 = (qtydigitsBeforeZero ? (decimalPointCount <= 1 && (decimalPointCount == 0 ? (length != 3) : (length < 8))) : (decimalPointCount <= 1 && (decimalPointCount == 0 ? (length != 2) : (length < 7))));
        if (case1) {
            if (length > 1 && inputText.lastIndexOf(".") != length - 1) {
                try {
                    if (inputText.contains(".")) {
                        String[] splitArray = inputText.split("\\.");
                        if (splitArray.length <= 1) {
                            return;
                        }
                        if (splitArray[1].length() != 1 || splitArray[1].charAt(0) != '0') {
                            formattedValue = nf.format(Double.parseDouble(inputText));
                        }
                    } else {
                        formattedValue = nf.format(Double.parseDouble(inputText));
                    }
                    editText.setText(formattedValue);
                } catch (NumberFormatException e) {
                    // unparsable input is left as it is
                }
            }
        } else {
            editText.setText("");
        }
    }

    /**
     * Builds a new Request with authorization header based on server response or credential.
     * @param response
     * @return
     */
    public static Request buildAuthRetryRequest(Response response) {
        Request request = response.request();
        HttpUrl url = request.url();
        boolean plainHttp = url.scheme().equalsIgnoreCase("http");
        HttpUrl baseUrl = new HttpUrl.Builder()
                .scheme(url.scheme()).host(url.host()).port(url.port()).build();
        String headerUrl = baseUrl.toString();
        String realm = parseBasicRealm(response);
        if (realm == null) return null;
        final String authHeader = response.code() == HttpURLConnection.HTTP_PROXY_AUTH ? "Proxy-Authorization": "Authorization";
        boolean firstTime = response.priorResponse() == null;
        int priorCount = 0;
        for (Response prior = response.priorResponse(); prior != null; prior = prior.priorResponse()) {
            priorCount++;
        }
        if (priorCount > 1) {
            return null;
        }
        String username, password;
        Request.Builder builder = request.newBuilder().removeHeader(authHeader);
        if (firstTime) { // try saved credential
            username = savedUsername;
            password = savedPassword;
        } else { // try again with new credential
            CredentialStore cache = CredentialStore.getInstance();
            username = cache.getUsername();
            password = cache.getPassword();
        }
        String header = Credentials.basic(username, password);
        return builder.addHeader(authHeader, header).build();
    }

    /**
     * Erase auto text complete field
     * @param autoCompleteTextView
     */
    public static void clearAutoComplete(AutoCompleteTextView autoCompleteTextView) {
        if (autoCompleteTextView != null) {
            autoCompleteTextView.getText().clear();
        }
    }

    /**
     * Erase text
     * @param textView
     */
    public static void clearText(TextView textView) {
        if (textView != null) {
            textView.setText("");
        }
    }

    public static BigDecimal parseBigDecimalSafe(String value) {
        BigDecimal result;
        try {
            result = new BigDecimal(value);
        } catch (Exception ex) {
            result = new BigDecimal(0);
        }
        return result;
    }

    public static int parseIntOrMinusOne(String value) {
        if( !TextUtils.isEmpty(value)) {
            return Integer.parseInt(value);
        }
        return -1;
    }

    /**
     * The typed order quantity, or 0 when the text is empty or not a whole number that fits an int.
     */
    public static int orderQuantity(CharSequence text) {
        try {
            return Integer.parseInt(text.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int countDots(String inputText){
        int count=0;
        for(int i=0;i<inputText.length();i++){
            if(inputText.charAt(i)=='.'){
                count++;
            }
        }
        return count;
    }

    public static String formatDate(Date date) {
        String response = null;
        if(date != null) {
            try {
                response = dateFormat.format(date);
            } catch(Exception ex) {
                response = date.toString();
            }
        }
        return response;
    }

    public static void setViewEnabled(AutoCompleteTextView autoCompleteTextView, boolean enabled) {
        if(autoCompleteTextView != null) {
            autoCompleteTextView.setEnabled(enabled);
            autoCompleteTextView.setClickable(enabled);
        }
    }

    /**
     * Converts the given date string from one format to another.
     * Tries multiple input formats defined in 'dateFormatPatterns'.
     *
     * @param dateStr      The input date string.
     * @param outputFormat The desired output format (e.g., "dd-MM-yyyy").
     * @return The reformatted date string, or the original string if parsing fails.
     */
    public static String convertDateFormat(String dateStr, String outputFormat) {
        String value = dateStr;
        for (String pattern : dateFormatPatterns) {
            try {
                SimpleDateFormat inFormat = new SimpleDateFormat(pattern);
                inFormat.setLenient(false);
                Date date = inFormat.parse(value);

                SimpleDateFormat outFormat = new SimpleDateFormat(outputFormat);
                value = outFormat.format(date);

                break; // If formatting succeeds, break out of the loop
            } catch (Exception ex) {
                // Try the next pattern
            }
        }
        return value;
    }

    public static String formatAddress(Address currentlocation,double mLatitude,double mLongitude ){
        String mAddress = "";
        if (currentlocation != null) {
            String startLocation = "";
            //return data address
            String returnAddress = currentlocation.getAddressLine(0);
            String locality = currentlocation.getLocality();
            String returnAddressState = currentlocation.getAdminArea();
            String returnAddressCountry = currentlocation.getCountryName();
            String returnAddressPin = currentlocation.getPostalCode();
            mAddress = startLocation + "Address : " + returnAddress + " " + locality + " " + returnAddressState + " " + returnAddressCountry + " " + returnAddressPin+ "\nLatitude : " + mLatitude+" , Longitude : "+mLongitude;
        }
        return mAddress;
    }

    /**
     * Get Current Month
     * @return int current month
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH)+1;
    }

    public static String getTodayDateCompact() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        return dateFormat.format(cal.getTime());
    }

    public static String getTimestampString() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyyhhmmss", Locale.getDefault());
        return dateFormat.format(cal.getTime());
    }

    /**
     * Converts the given date from dd-MM-yyyy to yyyyMMdd.
     *
     * @param date The input date in the format dd-MM-yyyy.
     * @return The converted date in yyyyMMdd format or an empty string if the length is not 10.
     */
    public static String toCompactDate(String date) {
        int dateLength = date.length();
        if (dateLength != "dd-MM-yyyy".length()) {
            return "";
        }

        // Strip out '-' separators
        String stripped = date.replace("-", "");
        String day = stripped.substring(0, 2);
        String month = stripped.substring(2, 4);
        String year = stripped.substring(4, 8);

        // Reassemble into yyyyMMdd
        return year + month + day;
    }

    public static String toCompactSlashDate(String date) {
        int dateLength = date.length();
        if (dateLength != "dd/MM/yyyy".length()) {
            return "";
        }

        String stripped = date.replace("/", "");
        String day = stripped.substring(0, 2);
        String month = stripped.substring(2, 4);
        String year = stripped.substring(4, 8);

        return year + month + day;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static ArrayList<String> getFinancialYears() {
        ArrayList<String> fyList = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH)+ 1;

        if (currentMonth > 3) {
            currentYear += 1;
        }

        for(int i = 0; i < 5; i++) {
            fyList.add((currentYear - 1) + "-" + currentYear);
            currentYear--;
        }

        return fyList;
    }

    public static LatLng getLatLngFromAddress(Context context, String address) {
        Geocoder coder = new Geocoder(context);
        List<Address> addressList;
        LatLng latLng = null;
        try {
            addressList = coder.getFromLocationName(address, 5);
            if (addressList == null || addressList.isEmpty()) {
                return latLng;
            }
            Address location = addressList.get(0);
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (IOException ex) {
        }
        return latLng;
    }

    public static String getLoginType(Context context) {
        return context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .getString("LOGIN_TYPE","");
    }

    public static HashMap<String, String> getMonthNumberMap() {
        LinkedHashMap<String, String> monthCodes = new LinkedHashMap<>();
        monthCodes.put("Jan", "01");
        monthCodes.put("Feb", "02");
        monthCodes.put("Mar", "03");
        monthCodes.put("Apr", "04");
        monthCodes.put("May", "05");
        monthCodes.put("Jun", "06");
        monthCodes.put("Jul", "07");
        monthCodes.put("Aug", "08");
        monthCodes.put("Sep", "09");
        monthCodes.put("Oct", "10");
        monthCodes.put("Nov", "11");
        monthCodes.put("Dec", "12");
        return monthCodes;
    }

    public static String mapErrorMessage(String errorMessage) {
        String message = errorMessage;
        if (errorMessage.toLowerCase().contains(SSLHandshakeException.class.getCanonicalName().toLowerCase()) ) {
            message = "Please check your Internet Connection and Please try again";
        } else if (errorMessage.toLowerCase().contains(ConnectException.class.getCanonicalName().toLowerCase())) {
            message = "10001 - Unable to Connect server. Please check your connection";
        } else if (errorMessage.toLowerCase().contains(UnknownHostException.class.getCanonicalName().toLowerCase())) {
            message = "10002 - Couldn't able to reach the server, please check your internet connection";
        } else if (errorMessage.toLowerCase().contains(SocketTimeoutException.class.getCanonicalName().toLowerCase())) {
            message = "10003 - Couldn't able to reach the server, please check your internet connection";
        } else if (errorMessage.toLowerCase().contains(SSLException.class.getCanonicalName().toLowerCase())){
            message = "10004 - Couldn't able to reach the server, please check your internet connection.";
        } else if (errorMessage.toLowerCase().contains(SocketException.class.getCanonicalName().toLowerCase())) {
            message = "10005 - Couldn't able to reach the server, please check your internet connection.";
        } else if (errorMessage.toLowerCase().contains("ssl".toLowerCase())){
            message = "10006 - Couldn't able to reach the server, please check your internet connection.";
        } else if (errorMessage.toLowerCase().contains("handshake".toLowerCase())){
            message = "10007 - Couldn't able to reach the server, please check your internet connection.";
        } else if (errorMessage.toLowerCase().contains("failed to connect".toLowerCase())){
            message = "10008 - Couldn't able to reach the server, please check your internet connection.";
        } else if (errorMessage.contains("401")) {
            message = "401 - Unauthorized";
        } else if (errorMessage.contains("403")) {
            message = "403 \u2013 Forbidden";
        } else if (errorMessage.contains("404")) {
            message = "404 \u2013 cannot find the requested resource";
        } else if (errorMessage.contains("500")) {
            message = "500 - Internal Server Error";
        } else if (errorMessage.contains("501")) {
            message = "501 - Not Implemented";
        } else if (errorMessage.contains("502")) {
            message = "502 - Bad Gateway";
        } else if (errorMessage.contains("503")) {
            message = "503 - Service Unavailable";
        } else if (errorMessage.contains("504")) {
            message = "504 - Gateway Timeout";
        }
        return message;
    }

    /**
     * Parse "www-authenticate" header value into realm. Only support "basic" scheme for now.
     * @return realm
     */
    public static String parseBasicRealm(Response response) {
        String authHeader = response.header("www-authenticate");
        if (authHeader != null) {
            String lowheader = authHeader.toLowerCase(Locale.getDefault());
            int basicIndex = lowheader.indexOf("basic");
            if (basicIndex >= 0) {
                final String keyText = "realm=\"";
                String realmText = authHeader.substring(basicIndex+5);
                if (realmText.trim().toLowerCase(Locale.getDefault()).startsWith(keyText)) {
                    String[] contents = realmText.split("\"");
                    if (contents.length >= 2)
                        return contents[1];
                }
            }
        }
        return null;
    }

    /**
     * get current Date
     * @return Date in "yyyyMMdd" format
     */
    public static String getCurrentDateCompact() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    public static String getHyphenPart(String inputText, int numbertobeFetched) {
        if (!TextUtils.isEmpty(inputText) && numbertobeFetched > 0) {
            String[] splitArray = inputText.split("-");
            return numbertobeFetched > 3 ? (splitArray.length > 1 ? splitArray[0] : ""): (splitArray.length > 1 ? splitArray[1] : "");
        }
        return "";
    }

    /**
     * Formats a date string from yyyyMMdd to dd-MM-yyyy.
     *
     * @param date The date string in the format yyyyMMdd.
     * @return The formatted date string.
     */
    public static String formatDashDate(String date) {
        return date.length() == 8
                ? date.substring(6, 8) + "-" + date.substring(4, 6) + "-" + date.substring(0, 4)
                : "";
    }

    /**
     * Converts the given date from dd-MM-yyyy to yyyy-MM-dd.
     *
     * @param date The input date in the format dd-MM-yyyy.
     * @return The converted date in yyyy-MM-dd format or an empty string if the length is not 10.
     */
    public static String toIsoDate(String date) {
        int dateLength = date.length();
        if (dateLength != "dd-MM-yyyy".length()) {
            return "";
        }

        // Strip out '-' separators
        String stripped = date.replace("-", "");
        String day = stripped.substring(0, 2);
        String month = stripped.substring(2, 4);
        String year = stripped.substring(4, 8);

        // Reassemble into yyyy-MM-dd
        return year + "-" + month + "-" + day;
    }
}
