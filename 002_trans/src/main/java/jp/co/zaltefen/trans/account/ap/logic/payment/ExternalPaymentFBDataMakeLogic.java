/*
 * Builds a fixed-width bank transfer file for external payments and checks its source rows first.
 * checkData runs the AP_CTL lock checks in exclusiveApCtl, then reads the FB rows through fbDao
 * and validates each one. With no rows it closes the control through updateCtlEnd; with any
 * invalid row it throws; otherwise it returns the requester codes. insertErrMsg repeats the same
 * checks and writes one T_CAP0150 row per bad record, which getErrMsg reads back and delete
 * removes by company and user. makeFile writes one header record, one data record per row, then
 * trailer and end records, each ended by CRLF; updateCtlStart and updateCtlEnd stamp the AP_CTL
 * row.
 */
package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.zaltefen.trans.account.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans.account.ap.dao.ExternalPaymentFBDataDao;
import jp.co.zaltefen.trans.account.ap.dao.T_CAP0150Dao;
import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.account.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans.account.ap.entity.ExternalPaymentFBData;
import jp.co.zaltefen.trans.account.ap.entity.T_CAP0150;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

/**
 * 外部支払いデータ作成ロジック
 */
public class ExternalPaymentFBDataMakeLogic implements ExternalPaymentFBDataMake {

    /** AP_CTLDaoクラス */
    private AP_CTLDao ctlDao;

    /** T_CAP0150Daoクラス */
    private T_CAP0150Dao t150Dao;

    /** ExternalPaymentFBDataDaoクラス */
    private ExternalPaymentFBDataDao fbDao;

    /** ENV_MSTDaoクラス */
    private ENV_MSTDao envMstDao;

    /**
     * コンストラクタ
     * 
     * @param ctlDao
     * @param t150Dao
     * @param fbDao
     * @param envMstDao
     */
    public ExternalPaymentFBDataMakeLogic(AP_CTLDao ctlDao, T_CAP0150Dao t150Dao, ExternalPaymentFBDataDao fbDao,
        ENV_MSTDao envMstDao) {
        this.ctlDao = ctlDao;
        this.t150Dao = t150Dao;
        this.fbDao = fbDao;
        this.envMstDao = envMstDao;
    }

    /**
     * 
     * @see jp.co.zaltefen.trans.account.ap.logic.payment.ExternalPaymentFBDataMake#getInitData(java.lang.String)
     */
    @Override
    public List<Object> getInitData(String kaiCode) {
        // Returns the DAO's result for the company unchanged.
        return ctlDao.getDatForExternalPaymentFBData(kaiCode);
    }

    /**
     * 
     * @see jp.co.zaltefen.trans.account.ap.logic.payment.ExternalPaymentFBDataMake#delete(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public void delete(String kaiCode, String usrId) {
        // T_CAP0150テーブルより、本プログラムで作成したデータを削除する。
        t150Dao.delete(kaiCode, usrId);
    }

    /**
     * 請求一覧の処理コントロール開始日を現在の時間に更新
     * 
     * @param paraMap
     * @return result
     */
    public int updateCtlStart(Map paraMap) {
        // 会社コード
        String kaiCode = Util.avoidNull(paraMap.get("KaiCode"));

        // 伝区番号
        String utkNo = Util.avoidNull(paraMap.get("UtkNo"));

        // プログラムID
        String prgId = Util.avoidNull(paraMap.get("PrgID"));

        // ユーザID
        String usrId = Util.avoidNull(paraMap.get("UsrID"));

        // 伝票番号の修正
        BigDecimal utk = new BigDecimal(utkNo);

        // AP_CTLオブジェクト
        AP_CTL entity = null;

        // 該当の伝票番号を持つAP_CTL情報を取得する。
        List list = ctlDao.getPaymentupDateByAPCTL(kaiCode, utk);

        // Util.isNullOrEmpty covers a null list and the size test covers an empty one; either way
        // 0 is returned and no row is touched. UtkNo must be numeric text before this point, or
        // new BigDecimal throws NumberFormatException.
        if (Util.isNullOrEmpty(list) || list.size() == 0) {
            return 0;
        }

        // Only the first matching row is stamped, even if the query returns several.
        entity = (AP_CTL) list.get(0);

        // 処理コントロール開始日
        entity.setCNT_STR_DATE(Util.getCurrentDate());

        // 処理コントロール終了日
        entity.setCNT_END_DATE(null);

        // 更新日付
        entity.setUPD_DATE(Util.getCurrentDate());

        // プログラムID
        entity.setPRG_ID(prgId);

        // ユーザID
        entity.setUSR_ID(usrId);

        // The start date is set to now and the end date is cleared, which updateCtlEnd later
        // fills; the DAO's update result is returned unchanged.
        return ctlDao.update(entity);
    }

    /**
     * 関連テーブルの排他ﾁｪｯｸ
     * 
     * @param paraMap
     * @return null or "3" or "4" or "5"
     */
    public String exclusiveApCtl(Map paraMap) {
        // Runs three AP_CTL queries, each adding one condition to company and utkNo, and returns
        // the code of the first one that finds nothing. A missing control row therefore always
        // reports "3", even though the later queries would also be empty.
        String kaiCode = Util.avoidNull(paraMap.get("KaiCode"));
        String utkNo = Util.avoidNull(paraMap.get("UtkNo"));

        // APコントロール
        ApCtlParameter param = new ApCtlParameter();
        param.setKaiCode(kaiCode);
        param.setUtkNo(utkNo);
        List<AP_CTL> result = ctlDao.getApCtlList(param);
        if (result.isEmpty()) {
            return "3";
        }

        // APコントロールの処理コントロール終了日付
        param = new ApCtlParameter();
        param.setKaiCode(kaiCode);
        param.setUtkNo(utkNo);
        // The end-date condition is passed to ApCtlParameter as given; which rows it keeps is
        // decided by the DAO query.
        param.setEndDate(2);
        result = ctlDao.getApCtlList(param);
        if (result.isEmpty()) {
            return "4";
        }

        // APコントロールの処理コントロール開始データ作成日付
        param = new ApCtlParameter();
        param.setKaiCode(kaiCode);
        param.setUtkNo(utkNo);
        param.setAutDateDiv(ApCtlParameter.VALUE_NULL);
        result = ctlDao.getApCtlList(param);
        if (result.isEmpty()) {
            return "5";
        }

        // null means all three queries found rows; checkData treats null or an empty string as no
        // lock error.
        return null;
    }

    /**
     * @param paraMap
     * @return 0:正常終了、1:対象データなし、3,4,5:排他エラー
     * @throws Exception
     */
    @Override
    public Map<String, Object> checkData(Map paraMap) throws Exception {
        // Only the ParseException from DateUtil.toYMDDate is caught here; the "hasError" exception
        // and any DAO failure leave the method.
        try {
            String kaiCode = Util.avoidNull(paraMap.get("KaiCode"));// 会社コード
            String utkNo = Util.avoidNull(paraMap.get("UtkNo"));// 伝区番号
            String furiDate = Util.avoidNull(paraMap.get("FuriDate"));// 振込日
            String sihaKbn = Util.avoidNull(paraMap.get("SihaKbn"));// 仕払区分

            Map<String, Object> map = new HashMap<String, Object>();

            // The lock check runs before any FB data is read, so a lock error returns only "kbn",
            // with no CbkList.
            String errCode = exclusiveApCtl(paraMap);
            if (!Util.isNullOrEmpty(errCode)) {
                // 排他エラーあり
                map.put("kbn", errCode);
                return map;
            }

            // 外部支払いFBデータの取得
            List list = fbDao.getExternalPaymentFBData(kaiCode, utkNo, DateUtil.toYMDDate(furiDate), sihaKbn, "");

            // Collects requester codes in comma-separated form, adding a code only when it differs
            // from the previous row's code. Codes A, A, B, A give "A,B,A,": only adjacent repeats
            // are dropped and a trailing comma stays.
            String cbkList = ""; // 依頼人コード
            // Becomes false on the first invalid row, but the loop continues so that cbkList is
            // still built from every row.
            boolean isNeedFile = true;

            for (int i = 0; i < list.size(); i++) {
                boolean hasError = false;
                ExternalPaymentFBData fbDat = (ExternalPaymentFBData) list.get(i);

                // These checks match the ones in insertErrMsg one for one; a rule changed in one
                // place must also be changed in the other.
                if (Util.isNullOrEmpty(fbDat.getHFR_CBK_CODE())) {
                    hasError = true;
                }
                if (Util.isNullOrEmpty(fbDat.getbNK_CODE())) {
                    hasError = true;
                }
                if (Util.isNullOrEmpty(fbDat.getbNK_STN_CODE())) {
                    hasError = true;
                }
                // The deposit type must be the string "1" or "2"; null or any other value fails.
                if (!"1".equals(fbDat.getyKN_KBN()) && !"2".equals(fbDat.getyKN_KBN())) {
                    hasError = true;
                }
                // The account number must be 1 to 7 characters, because makeFile writes it into a
                // 7-digit zero-padded field; "12345678" fails.
                if (Util.isNullOrEmpty(fbDat.getyKN_NO())) {
                    hasError = true;
                } else if (fbDat.getyKN_NO().length() > 7) {
                    hasError = true;
                }
                if (Util.isNullOrEmpty(fbDat.getyKN_KANA())) {
                    hasError = true;
                }
                if (!Util.isNullOrEmpty(fbDat.getyKN_KANA()) && hasFullChar(fbDat.getyKN_KANA())) {
                    hasError = true;
                }
                // intValue drops the fraction, so an amount such as 0.5 also counts as zero and
                // fails.
                if (Util.isNullOrEmpty(fbDat.gethFR_FURI_KIN()) || fbDat.gethFR_FURI_KIN().intValue() == 0) {
                    hasError = true;
                }
                // A bank code that is present but has no bank kana name fails; the same rule for
                // the branch follows.
                if (!Util.isNullOrEmpty(fbDat.getbNK_CODE()) && Util.isNullOrEmpty(fbDat.getbNK_KANA2())) {
                    hasError = true;
                }
                if (!Util.isNullOrEmpty(fbDat.getbNK_STN_CODE()) && Util.isNullOrEmpty(fbDat.getbNK_STN_KANA2())) {
                    hasError = true;
                }

                if (hasError) {
                    isNeedFile = false;
                }

                if (i == 0) {
                    cbkList = fbDat.getHFR_CBK_CODE() + ","; // 依頼人コードを持つ
                } else {
                    ExternalPaymentFBData fbDatBefore = (ExternalPaymentFBData) list.get(i - 1);
                    if (!fbDatBefore.getHFR_CBK_CODE().equals(fbDat.getHFR_CBK_CODE())) {
                        // 明細にある依頼人コードが前の依頼人コードと違いなら、格納する
                        cbkList += fbDat.getHFR_CBK_CODE() + ",";
                    }
                }
            }

            // With no rows the loop never ran and isNeedFile is still true. The control is closed
            // and kbn "1" is returned before any file is made.
            if (list.size() == 0) {
                /**
                 * 対象データなしの場合。 companyCodeとutkNoをパラメータで、APコントロールを更新する。
                 */
                updateCtlEnd(paraMap);
                map.put("kbn", "1");
                return map;
            }

            // One invalid row blocks the whole file; callers learn which rows failed only through
            // insertErrMsg.
            if (!isNeedFile) {
                throw new Exception("hasError");
            }
            // エラーなし
            map.put("kbn", "0");
            // CbkList is the string built above, for example "A,B," for two requesters.
            map.put("CbkList", cbkList);

            return map;
        } catch (ParseException ex) {
            ServerErrorHandler.handledException(ex);
            // A FuriDate that cannot be parsed yields null instead of a map.
            return null;
        }

    }

    /**
     * エラーメッセージ一覧を取得する。
     * 
     * @param kaiCode
     * @param usrId
     * @return T_CAP0150List 異常データ保持一覧
     */
    @Override
    public List<Object> getErrMsg(String kaiCode, String usrId) {
        // Returns the rows written by insertErrMsg for this company and user.
        return t150Dao.getErrList(kaiCode, usrId);
    }

    /**
     * 
     * @param content
     * @return Targetに全角文字がある時、true．ない時、false．
     */
    private boolean hasFullChar(String content) {

        // 判例を変更する時、チェック順番を変更しない。
        Pattern patternErr = Pattern.compile("[ｧｨｩｪｫｬｭｮｯ]+");
        // Check order matters: small half-width kana lie inside the ｦ-ﾟ range of the second
        // pattern, so "ｧｨ" would pass there. matches() needs the whole string to be small kana, so
        // "ｱｧ" skips this test and is judged by the second pattern.
        Matcher matcherErr = patternErr.matcher(content);
        if (matcherErr.matches()) {
            return true;
        }
        // Allowed characters are the half-width katakana range ｦ to ﾟ, upper-case A to Z, digits,
        // space and / - ? : ( ) ･ . , ' +. "ABC 123" returns false, while "abc" or any full-width
        // character returns true.
        Pattern pattern = Pattern.compile("^[ｦ-ﾟA-Z0-9 /\\-?:()･.,'+]+$");
        Matcher matcher = pattern.matcher(content);
        if (matcher.matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 外部支払FBデータ作成終了日を更新する。
     * 
     * @param paraMap
     */
    public void updateCtlEnd(Map paraMap) {
        // 会社コード
        String kaiCode = Util.avoidNull(paraMap.get("KaiCode"));

        // 伝区番号
        String utkNo = Util.avoidNull(paraMap.get("UtkNo"));

        // プログラムID
        String prgId = Util.avoidNull(paraMap.get("PrgID"));

        // ユーザID
        String usrId = Util.avoidNull(paraMap.get("UsrID"));

        // 伝票番号の修正
        BigDecimal utk = new BigDecimal(utkNo);

        // AP_CTLオブジェクト
        AP_CTL entity = null;

        // 該当の伝票番号を持つAP_CTL情報を取得する。
        List list = ctlDao.getUpDateByAPCTL(kaiCode, utk);

        // No control row is silently ignored and nothing is reported to the caller.
        if (Util.isNullOrEmpty(list) || list.size() == 0) {
            // 出来事ない
            return;
        }

        // As in updateCtlStart, only the first row is changed. Here the FB start date and the end
        // date are both set to now, and the DAO's update result is not returned.
        entity = (AP_CTL) list.get(0);

        // 処理コントロールFB開始日
        entity.setCNT_STR_FB_DATE(Util.getCurrentDate());

        // 処理コントロール終了日
        entity.setCNT_END_DATE(Util.getCurrentDate());

        // 更新日付
        entity.setUPD_DATE(Util.getCurrentDate());

        // プログラムID
        entity.setPRG_ID(prgId);

        // ユーザID
        entity.setUSR_ID(usrId);

        ctlDao.update(entity);
    }

    @Override
    public String getKaiName(String kaiCode) {
        // A missing master row gives "" and not null.
        ENV_MST envMstBean = envMstDao.getENV_MSTByKaicode(kaiCode);

        return (envMstBean != null) ? envMstBean.getKAI_NAME_S() : "";
    }

    /**
     * @param paraMap
     * @return FBファイル内容
     */
    @Override
    public Map<String, Object> makeFile(Map paraMap) {
        // Only ParseException is caught; on a bad FuriDate the method returns null.
        try {
            String kaiCode = Util.avoidNull(paraMap.get("KaiCode"));// 会社コード
            String utkNo = Util.avoidNull(paraMap.get("UtkNo"));// 伝区番号
            String furiDate = Util.avoidNull(paraMap.get("FuriDate"));// 振込日
            String sihaKbn = Util.avoidNull(paraMap.get("SihaKbn"));// 仕払区分
            String cbkCode = Util.avoidNull(paraMap.get("CbkCode"));// 依頼人コード
            String sihaKbnShow = Util.avoidNull(paraMap.get("SihaKbnShow"));// 仕払区分（ファイル名用）
            // The name starts with the display payment type; on the first row the bank kana,
            // company code, requester code and utkNo are added. With no rows it stays the bare
            // display value.
            String fileName = sihaKbnShow; // ファイル名

            // 外部支払いFBデータの取得
            List list = fbDao.getExternalPaymentFBData(kaiCode, utkNo, DateUtil.toYMDDate(furiDate), sihaKbn, cbkCode);

            // Collects all records in order; each record ends with CRLF.
            StringBuffer out = new StringBuffer("");

            int count = 0; // 件数
            BigDecimal sumKin = new BigDecimal(0); // 合計の金額

            for (int i = 0; i < list.size(); i++) {
                ExternalPaymentFBData fbDatNow = (ExternalPaymentFBData) list.get(i);
                // The header is written once, from the first row's requester, date and bank fields
                // only; later rows do not change it.
                if (i == 0) {
                    // ファイル名
                    // 仕払い区分＋仕向銀行名＋会社コード＋依頼人コード＋伝区番号
                    fileName += fbDatNow.getbNK_KANA1() + kaiCode + fbDatNow.getHFR_CBK_CODE() + utkNo;
                    // ヘッダーレコード
                    out.append("1"); // データ区分:ヘッダーレコードは「1」
                    out.append("21"); // 種別コード：振込データは「21」
                    out.append("0"); // コード区分：ＪＩＳは「0」
                    // addZero only pads on the left and never cuts, so a code longer than 10
                    // digits widens the record.
                    out.append(addZero(fbDatNow.getcBK_IRAI_EMP_CODE(), 10)); // 依頼人コード(10桁、前ゼロ)※

                    out.append(addSpaces(fbDatNow.getcBK_IRAI_NAME(), 40)); // 依頼人名(40桁) ※

                    // The transfer date is written as month followed by day.
                    out.append(getMMDDDate(fbDatNow.gethFR_FURI_DATE())); // 振込指定日（MMDD）

                    // The bank and branch codes here are appended as stored, with no padding, so
                    // their width depends on the data.
                    out.append(Util.avoidNull(fbDatNow.gethFR_FURI_BNK_CODE())); // 仕向銀行番号(4桁)

                    out.append(addSpaces(fbDatNow.getbNK_KANA1(), 15)); // 仕向銀行名(15桁)

                    out.append(Util.avoidNull(fbDatNow.gethFR_FURI_STN_CODE())); // 仕向支店番号(3桁)

                    out.append(addSpaces(fbDatNow.getbNK_STN_KANA1(), 15)); // 仕向支店名(15桁)

                    out.append(Util.avoidNull(fbDatNow.getcBK_YKN_KBN())); // 預金種目(1：普通、2：当座)
                    out.append(addZero(Util.avoidNull(fbDatNow.getcBK_YKN_NO()), 7)); // 口座番号(7桁、前ゼロ)※

                    out.append(addSpaces("", 17)); // ダミー

                    out.append("\r\n");
                }
                // データレコード
                out.append("2"); // データ区分:データレコードは「2」

                // The payee bank and branch codes are also written unpadded; checkData only
                // requires them to be present.
                out.append(Util.avoidNull(fbDatNow.getbNK_CODE())); // 被仕向銀行番号(4桁)

                out.append(addSpaces(fbDatNow.getbNK_KANA2(), 15)); // 被仕向銀行名(15桁)

                out.append(Util.avoidNull(fbDatNow.getbNK_STN_CODE())); // 被仕向支店番号(3桁)

                out.append(addSpaces(fbDatNow.getbNK_STN_KANA2(), 15)); // 被仕向支店名(15桁)

                // 取引金融機関コード
                // 被仕向代表者かの表示該当なし(4桁)
                out.append(addSpaces("", 4));

                out.append(Util.avoidNull(fbDatNow.getyKN_KBN())); // 預金種目(1：普通、2：当座)

                out.append(addZero(Util.avoidNull(fbDatNow.getyKN_NO()), 7)); // 口座番号(7桁、前ゼロ)※

                // addSpaces cuts or pads the name to 30 Windows-31J bytes, so full-width text
                // would take two bytes per character.
                out.append(addSpaces(fbDatNow.getyKN_KANA(), 30)); // 受取人名(30桁) ※
                BigDecimal furiKin = DecimalUtil.avoidNull(fbDatNow.gethFR_FURI_KIN()); // 振込金額

                // stripTrailingZeros removes the scale, and toPlainString avoids exponent form:
                // 1000.00 becomes "1000", then "0000001000". A value such as 1000.5 keeps its
                // decimal point in the field.
                out.append(addZero(furiKin.stripTrailingZeros().toPlainString(), 10)); // 振込金額(10桁、前ゼロ)※

                out.append("1"); // コード区分・振込金額が入力される時は必ず1
                out.append(addSpaces("", 20)); // ダミー
                // Boolean.valueOf is true only for "true" in any case; a missing property gives
                // false and so "7 ".
                if (Boolean.valueOf(ServerConfig.getProperty("trans.FB.format.header.7Ymode"))) {
                    out.append("7Y"); // 瑞穂用外部支払いでは7Y
                } else {
                    out.append("7 "); // 7Yモード以外
                }
                out.append(addSpaces("", 7)); // ダミー

                out.append("\r\n");
                count++;
                // The count and sum include every data row and feed the trailer.
                sumKin = sumKin.add(furiKin);
                // The trailer and end records follow only the last data row, so an empty list
                // gives empty content. Three rows of 1000 give count "000003" and sum
                // "000000003000".
                if (i == list.size() - 1) {
                    out.append("8"); // データ区分:トレーラーレコードは「8」
                    out.append(addZero(String.valueOf(count), 6)); // 合計件数
                    out.append(addZero(sumKin.stripTrailingZeros().toPlainString(), 12)); // 合計金額
                    out.append(addSpaces("", 101)); // ダミー
                    out.append("\r\n");

                    // エンレコード
                    out.append("9"); // データ区分:エンドレコードは「9」
                    out.append(addSpaces("", 119)); // ダミー

                    out.append("\r\n");
                }
            }

            // The caller reads the file name under "name" and the text under "content".
            Map<String, Object> map = new HashMap<String, Object>();
            // ファイル名
            map.put("name", fileName);
            // ファイル内容
            map.put("content", out.toString());
            return map;
        } catch (ParseException ex) {
            ServerErrorHandler.handledException(ex);
            return null;
        }
    }

    /**
     * 
     * @param code
     * @param length
     * @return 前ゼロを追加したコード
     */
    private String addZero(String code, int length) {
        // Left-pads with zeros up to length and never truncates: ("123", 7) gives "0000123", and a
        // code already longer is returned unchanged.
        if (code == null) {
            code = "";
        }
        final String ZERO = "0";
        int zeroNums = length - code.length();
        for (int i = 0; i < zeroNums; i++) {
            code = ZERO + code;
        }
        return code;
    }

    /**
     * 半角空白を追加したコード
     * 
     * @param code
     * @param length
     * @return コードのあと半角空白を追加した
     */
    private String addSpaces(String code, int length) {
        if (code == null) {
            code = "";
        }

        // Widths are counted in Windows-31J bytes, so half-width kana count as one byte whatever
        // the server's default encoding is. Over-long values are cut by StringUtil.leftBX and then
        // padded to the full width.
        Charset fbCharset = Charset.forName("Windows-31J");
        // Cuts only when the value is over the byte width.
        if (code.getBytes(fbCharset).length > length) {
            code = StringUtil.leftBX(code, length);
        }
        final String SPACES = " ";
        // Padding is counted in bytes after the cut: ("ｱｲｳ", 5) is 3 bytes and gets two spaces. If
        // leftBX returns fewer bytes than asked, the spaces make up the width.
        int spacesNums = length - code.getBytes(fbCharset).length;
        for (int i = 0; i < spacesNums; i++) {
            code = code + SPACES;
        }
        return code;
    }

    /**
     * @param date
     * @return MMDDのstring形式
     */
    private String getMMDDDate(Date date) {
        // 年月日は"/"区切り
        String[] ymd = StringUtil.split(DateUtil.toYMDString(date), "/");
        // Takes the second and third "/" parts of the date string, month then day, and joins them
        // with no separator.
        return ymd[1] + ymd[2];
    }

    /**
     * 選択されたデータの内形式エラーデータ集計＆格納
     * 
     * @param paraMap
     */
    @Override
    public void insertErrMsg(Map paraMap) {
        // Only ParseException from the date conversion is caught; it is handled and no rows are
        // inserted.
        try {
            String kaiCode = Util.avoidNull(paraMap.get("KaiCode"));// 会社コード
            String prgId = Util.avoidNull(paraMap.get("PrgID"));// プログラムID
            String usrId = Util.avoidNull(paraMap.get("UsrID"));// ユーザID
            String utkNo = Util.avoidNull(paraMap.get("UtkNo"));// 伝区番号
            String furiDate = Util.avoidNull(paraMap.get("FuriDate"));// 振込日
            String sihaKbn = Util.avoidNull(paraMap.get("SihaKbn"));// 仕払区分

            // The texts stored in the error columns are supplied by the caller under these keys
            // and written as given.
            String noSetting = Util.avoidNull(paraMap.get("C02646"));
            String fullSize = Util.avoidNull(paraMap.get("C02647"));
            String noAmount = Util.avoidNull(paraMap.get("W00232"));
            String notFoundCode = Util.avoidNull(paraMap.get("W00233"));
            String ketaOver = Util.avoidNull(paraMap.get("C03501"));// 桁オーバー
            // 外部支払いFBデータの取得
            List list = fbDao.getExternalPaymentFBData(kaiCode, utkNo, DateUtil.toYMDDate(furiDate), sihaKbn, "");

            // Unlike checkData, which only flags failures, each failing row gets its own T_CAP0150
            // record naming the failed fields. Nothing is deduplicated, so calling this again
            // without delete inserts the rows twice.
            for (int i = 0; i < list.size(); i++) {
                boolean hasError = false;
                T_CAP0150 entity = new T_CAP0150();
                ExternalPaymentFBData fbDat = (ExternalPaymentFBData) list.get(i);
                if (Util.isNullOrEmpty(fbDat.getHFR_CBK_CODE())) {
                    hasError = true;
                    entity.setKOZACODE(noSetting);
                }
                if (Util.isNullOrEmpty(fbDat.getbNK_CODE())) {
                    hasError = true;
                    entity.setBNKCODE(noSetting);
                }
                if (Util.isNullOrEmpty(fbDat.getbNK_STN_CODE())) {
                    hasError = true;
                    entity.setSTNCODE(noSetting);
                }
                if (!"1".equals(fbDat.getyKN_KBN()) && !"2".equals(fbDat.getyKN_KBN())) {
                    hasError = true;
                    entity.setYKNSHU(noSetting);
                }
                if (Util.isNullOrEmpty(fbDat.getyKN_NO())) {
                    hasError = true;
                    entity.setKOZANO(noSetting);
                } else if (fbDat.getyKN_NO().length() > 7) {
                    hasError = true;
                    entity.setKOZANO(ketaOver);
                }
                if (Util.isNullOrEmpty(fbDat.getyKN_KANA())) {
                    hasError = true;
                    entity.setKOZANAME(noSetting);
                }
                // The empty and full-width cases exclude each other, so KOZANAME holds just one of
                // the two texts.
                if (!Util.isNullOrEmpty(fbDat.getyKN_KANA()) && hasFullChar(fbDat.getyKN_KANA())) {
                    hasError = true;
                    entity.setKOZANAME(fullSize);
                }
                if (Util.isNullOrEmpty(fbDat.gethFR_FURI_KIN()) || fbDat.gethFR_FURI_KIN().intValue() == 0) {
                    hasError = true;
                    entity.setFURIKIN(noAmount);
                }
                // A blank bank code was already marked above; this case applies only when a code
                // exists but has no kana name. The branch code check works the same way.
                if (!Util.isNullOrEmpty(fbDat.getbNK_CODE()) && Util.isNullOrEmpty(fbDat.getbNK_KANA2())) {
                    hasError = true;
                    entity.setBNKCODE(notFoundCode);
                }
                if (!Util.isNullOrEmpty(fbDat.getbNK_STN_CODE()) && Util.isNullOrEmpty(fbDat.getbNK_STN_KANA2())) {
                    hasError = true;
                    entity.setSTNCODE(notFoundCode);
                }
                // The key and payee columns are filled in only for rows being stored; valid rows
                // create no record.
                if (hasError) {
                    entity.setKAI_CODE(kaiCode);
                    entity.setPRG_ID(prgId);
                    entity.setUSR_ID(usrId);
                    entity.setUTK_NO(utkNo);
                    entity.setTRICODE(fbDat.getTRI_CODE());
                    entity.setTRINAME(fbDat.getTRI_NAME());
                    t150Dao.insert(entity);
                }
            }
        } catch (ParseException ex) {
            ServerErrorHandler.handledException(ex);
        }

    }
}
