/*
 * Static string and number helpers: locale number formatting, byte-width character checks, null or
 * empty tests, literal substring replacement, splitting delimited text into arrays, padding with
 * spaces, zeros or repeated characters, and backslash-escaping of the % and _ wildcard characters.
 * The methods keep no state and can be called in any order. A few build on others: isNumeric tests
 * each character with isFound against NUMERIC, the single-argument convertArray passes a comma to
 * the two-argument form, and replaceWildCard calls the String replace before its regex
 * replacements.
 */
package jp.co.zaltefen.trans.account.common.util;

import java.text.NumberFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.util.StringUtil;

import org.apache.commons.lang.StringUtils;

public class AccountUtil {

    /**
     * The ten ASCII digits used by isNumeric; signs, decimal points and full-width digits are not
     * in it, so "-1" or "1.5" fail.
     */
    public static final String NUMERIC = "0123456789";

    /**
     * NumberFormatの取得
     * @param num 変換する数値
     * @param nFractionDigit 小数点以下の桁数
     * @return String
     */
    public static String getNumberFormat(double num, int... nFractionDigit) {

        // Uses the default locale, so grouping and decimal marks follow it; in an English or
        // Japanese locale 1234.5 with no digit argument formats as "1,234.5".
        NumberFormat numberFormat = NumberFormat.getNumberInstance();

        numberFormat.setParseIntegerOnly(true);
        // Only the first vararg element is read; setting both minimum and maximum fixes the
        // decimals exactly, e.g. 1234.5 with 2 gives "1,234.50".
        if (nFractionDigit != null && nFractionDigit.length > 0) {
            numberFormat.setMaximumFractionDigits(nFractionDigit[0]);
            numberFormat.setMinimumFractionDigits(nFractionDigit[0]);
        }

        return numberFormat.format(num);
    }

    /**
     * 文字種類をチェックします。
     * 
     * @param str String 半角文字列もしくは全角文字列
     * @param iType int 1=半角、2=全角
     * @return int 0=iTypeの文字が見つからない場合。
     *         0より大きい値=最初に見つかったiTypeの文字の位置(1始まり)。
     *         -1 = iTypeが1，2以外の値の場合
     */
    public static int checkString(String str, int iType) {
        // An unsupported type returns -1 before str is touched, so a null str only throws for
        // types 1 and 2.
        if (iType != 1 && iType != 2) {
            return -1;
        }

        for (int i = 1; i <= str.length(); i++) {
            // Matches when one character's byte count in the platform default charset equals
            // iType, so the result depends on that charset; the returned position is 1-based.
            if (iType == str.substring(i - 1, i).getBytes().length) {
                return i;
            }
        }

        return 0;
    }

    /**
     * 文字列の判定
     * @param str 対象文字列
     * @return boolean
     */
    public static boolean isNull(String str) {

        // Whitespace-only strings are not treated as empty here; only null and "" are.
        return ((str == null) || (str.length() == 0));
    }

    public static boolean isNotNull(String str) {
        return ((str != null) && (str.length() != 0));
    }

    /**
     * Unlike isNotNull, strings of characters up to U+0020 only give false, but a full-width space
     * U+3000 is not removed by trim and counts as content.
     */
    public static boolean isNotNullTrim(String str) {
        if ((str == null) || (str.length() == 0)) {
            return false;
        }
        if ((str.trim() == null) || (str.trim().length() == 0)) {
            return false;
        }
        return true;
    }

    /**
     * 置換
     * @param srcStr 置換対象文字列
     * @param oldSub 置換対象文字
     * @param newSub 置換後文字
     * @return 置換後文字列
     */
    public static String replace(String srcStr, String oldSub, String newSub) {

        // 引数チェック
        if (isNull(srcStr) || isNull(oldSub)) {
            // An empty oldSub must stop here, since indexOf("") matches at 0 and the loop below
            // would never end.
            return srcStr;
        }

        // 置換後文字列が入力されていない場合、
        // 空文字で置換する
        if (newSub == null) newSub = "";

        int offset = 0;
        String tailSub = srcStr;
        StringBuffer sb = new StringBuffer();

        // Literal, non-regex matching, left to right without overlap: replace("aaa", "aa", "b")
        // gives "ba".
        while ((offset = tailSub.indexOf(oldSub)) != -1) {
            sb.append(tailSub.substring(0, offset));
            sb.append(newSub);
            tailSub = tailSub.substring(offset + oldSub.length());
        }
        sb.append(tailSub);

        return sb.toString();

    }

    /**
     * 置換
     * @param srcStr 置換対象文字列
     * @param oldSub 置換対象文字
     * @param newSub 置換後文字
     * @return 置換後文字列
     */
    public static StringBuffer replace(StringBuffer srcStr, String oldSub, String newSub) {

        // 引数チェック
        if (srcStr == null || isNull(oldSub)) return srcStr;

        // 置換後文字列が入力されていない場合、
        // 空文字で置換する
        if (newSub == null) newSub = "";

        // Works on a String copy and returns a new StringBuffer, so the buffer passed in is left
        // as it was.
        int offset = 0;
        String tailSub = srcStr.toString();
        StringBuffer sb = new StringBuffer();

        while ((offset = tailSub.indexOf(oldSub)) != -1) {
            sb.append(tailSub.substring(0, offset));
            sb.append(newSub);
            tailSub = tailSub.substring(offset + oldSub.length());
        }
        sb.append(tailSub);

        return sb;

    }

    /**
     * 文字列のnullを空に
     * @param str 対象文字列
     * @return 文字列
     */
    public static String isNullToSp(String str) {

        // Returns the same reference for any non-empty input, "" for null or empty.
        return ((str == null) || (str.length() == 0)) ? "" : str;
    }

    /**
     * 数値かどうか判別する。
     * @param str 対象文字列
     * @return boolean
     */
    public static boolean isNumeric(String str) {

        if (isNull(str)) return false;

        boolean isOK = true;

        for (int i = 0; i < str.length(); i++) {
            // Stops at the first non-digit: "0012" is true, "12a" is false.
            if (!AccountUtil.isFound(NUMERIC, str.charAt(i))) {
                isOK = false;
                break;
            }
        }

        return isOK;
    }

    /**
     * チェック文字列内に指定した文字が存在するかチェックする <br>
     * 動作 : チェック文字列内に指定した１文字が存在する場合にtrueを返す
     * @param chkStr 対象文字列
     * @param chr 検索対象文字
     * @return (boolean) true=存在 false=不在
     */
    public static boolean isFound(String chkStr, char chr) {

        // A null or empty chkStr gives false rather than an exception.
        return !isNull(chkStr) && (chkStr.indexOf(chr) != -1);

    }

    /**
     * 文字の埋め込み
     * @param original 文字列
     * @param addChar 文字
     * @param limit 制限
     * @return 文字列
     */
    public static String addCharacter(String original, char addChar, int limit) {

        if (original == null) return null;

        String s = new String(new char[] { addChar });
        StringBuffer sb = new StringBuffer(original);

        // Appends exactly limit copies whatever the original length, so ("ab", '*', 3) gives
        // "ab***"; a limit of zero or less appends nothing.
        sb.append(StringUtils.repeat(s, limit));

        return sb.toString();

    }

    /**
     * 文字列から右端の半角/全角スペースを削除する。
     * @param source 対象文字列
     * @return String
     */
    public static String trimRightHanZen(String source) {

        if (source == null) return null;

        int counter = source.length();

        while (counter > 0 && (source.charAt(counter - 1) == ' ' || source.charAt(counter - 1) == 0x3000))
            counter--;

        return source.substring(0, counter);
    }

    /**
     * 半角スペース割込み
     * @param strSrc
     * @param nLen
     * @return String
     */
    public static String fillSpace(String strSrc, int nLen) {

        int i = 0;

        // A null source becomes nLen spaces; when nLen is zero or less the loop does not run and
        // null is returned.
        if (strSrc == null) {
            for (; i < nLen; i++) {
                strSrc = StringUtils.defaultString(strSrc) + " ";
            }

            return strSrc;
        }

        // Width is measured in default-charset bytes, so ("ab", 5) gives "ab" plus three spaces.
        int nLength = strSrc.getBytes().length;

        // Longer input is returned as is, never cut to nLen.
        if (nLength >= nLen) {
            return strSrc;
        }

        for (; i < (nLen - nLength); i++) {
            strSrc += " ";
        }

        return strSrc;
    }

    /**
     * Convert to Array
     * @param objArray
     * @return String[]
     */
    public static String[] convertArray(Object[] objArray) {

        // Null or empty input gives an empty array, not null.
        String[] strArray = {};

        if (objArray == null || objArray.length <= 0) {
            return strArray;
        }

        strArray = new String[objArray.length];

        for (int i = 0; i < objArray.length; i++) {
            // Null elements become "" so callers get no null entries.
            if (objArray[i] == null) {
                strArray[i] = "";

            } else {
                strArray[i] = objArray[i].toString();
            }
        }

        return strArray;
    }

    /**
     * Convert to Array
     * @param objArray
     * @return String[][]
     */
    public static String[][] convertArray(Object[][] objArray) {

        String[][] strArray = {};

        if (objArray == null || objArray.length <= 0) {
            return strArray;
        }

        strArray = new String[objArray.length][];

        for (int i = 0; i < objArray.length; i++) {
            if (objArray[i] == null) {
                // Null rows become zero-length arrays rather than null.
                strArray[i] = new String[0];

            } else {
                strArray[i] = convertArray(objArray[i]);
            }
        }

        return strArray;
    }

    /**
     * パラメータ文字列をArray変換する。<br>
     * パラメータ文字列がカンマ区切りであること。<br>
     * カンマ区切り(,)<br>
     * 例:A,B,C ABC <br>
     * 
     * @param paramStr
     * @return String[]
     */
    public static String[] convertArray(String paramStr) {
        return convertArray(paramStr, ",");
    }

    /**
     * パラメータ文字列をArray変換する。<br>
     * パラメータ文字列がカンマ区切りであること。<br>
     * カンマ区切り(,)<br>
     * 例:A,B,C ABC <br>
     * 
     * @param paramStr
     * @param sepStr
     * @return String[]
     */
    public static String[] convertArray(String paramStr, String sepStr) {

        int sIndex = 0, nIndex = 0;
        String[] result;

        // Unlike split, a null string gives null, while "" gives one empty element.
        if (paramStr == null) { return null; }

        if (paramStr.length() == 0) {
            result = new String[1];
            result[0] = "";
            return result;
        }

        // A null or empty separator falls back to a comma.
        if (sepStr == null || sepStr.length() == 0) sepStr = ",";

        Vector<Object> vec = new Vector<Object>();
        // Empty fields are kept: "A,,B," gives ["A", "", "B", ""].
        while ((nIndex = paramStr.indexOf(sepStr, sIndex)) >= 0) {
            vec.add(paramStr.substring(sIndex, nIndex));
            sIndex = nIndex + sepStr.length();
        }

        // Adds the text after the last separator, or the whole string when no separator was found.
        if (sIndex >= 0) {
            vec.add(paramStr.substring(sIndex));
        }

        result = new String[vec.size()];

        for (int i = 0; i < vec.size(); i++)
            result[i] = (String) vec.elementAt(i);

        return result;
    }

    /**
     * 文字列をセパレータで分割する
     * @param s
     * @param delimiter
     * @return 文字配列
     */
    public static String[] split(String s, String delimiter) {

        // Null input gives an empty array; an empty delimiter gives the whole string as the only
        // element.
        if (s == null) { return new String[0]; }

        if (delimiter == null || delimiter.equals("")) { return new String[] { s }; }

        List<String> l = new LinkedList<String>();
        int pos = 0;
        int delpos = 0;

        while ((delpos = s.indexOf(delimiter, pos)) != -1) {
            l.add(s.substring(pos, delpos));
            pos = delpos + delimiter.length();
        }

        // The tail is added even when empty, so "a;" split on ";" gives ["a", ""].
        if (pos <= s.length()) {
            l.add(s.substring(pos));
        }
        return l.toArray(new String[l.size()]);
    }

    /**
     * パラメータオブジェクトをString変換する。
     * @param obj
     * @return String
     */
    public static String convertObject(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    /**
     * 指定桁数まで左側をゼロ埋めする
     * @param strNum
     * @param strSize
     * @return String
     */
    public static String stringFillZero(String strNum, int strSize) {

        // Null or empty input is returned unchanged.
        if (AccountUtil.isNull(strNum)) { return strNum; }

        // Length is taken after trimming, so " 12" with size 4 gives "0012".
        char[] c_num = strNum.trim().toCharArray();

        if (c_num.length < strSize) {
            char[] edit_num = new char[strSize];
            for (int i = 0; i < strSize - c_num.length; i++) {
                edit_num[i] = '0';
            }
            for (int i = 0; i < c_num.length; i++) {
                edit_num[strSize - c_num.length + i] = c_num[i];
            }
            return String.valueOf(edit_num);
        }

        // When the trimmed text already reaches strSize the original, untrimmed string is
        // returned.
        return strNum;
    }

    /**
     * Sub String(bytes)
     * 
     * @param strSrc
     * @param nLength
     * @return String
     */
    public static String subString(String strSrc, int nLength) {
        return StringUtil.leftBX(strSrc, nLength);
    }

    /**
     * 文字列のワイルドカードを文字化します
     * @param strSrc
     * @return String
     */
    public static String replaceWildCard(String strSrc) {
        if (strSrc == null || "".equals(strSrc)) return strSrc;
        // Backslashes are doubled first with the literal replace so the escapes added next are not
        // doubled again; the regex replacements then prefix % and _ with one backslash, so "a_b%"
        // gives "a\_b\%".
        return replace(strSrc, "\\", "\\\\").replaceAll("%", "\\\\%").replaceAll("_", "\\\\_");
    }

}
