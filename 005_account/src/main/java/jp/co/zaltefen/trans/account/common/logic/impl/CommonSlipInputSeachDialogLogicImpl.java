/*
 * Serves the slip search dialog. It checks whether a typed slip number may be opened, lists slips
 * that match the search filters, reads and saves per-user column settings, and reads company
 * master values. chkSlipNumber and slipInputList each choose one DAO query by the slip type code
 * "1" to "5". slipInputList first calls converDate, which stores the search period in the
 * firstDate and lastDate fields that the list queries then read. slipSettingInit turns a stored
 * COL_SLT_MST row into a slash-separated string of flags, updateData writes a slash-separated
 * width string back as an insert or an update, and initData deletes that row.
 */
package jp.co.zaltefen.trans.account.common.logic.impl;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.common.dao.SlipInputSeachDialogDao;
import jp.co.zaltefen.trans.account.common.entity.ChkSlipNumber;
import jp.co.zaltefen.trans.account.common.logic.CommonSlipInputSeachDialogLogic;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.COL_SLT_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.COL_SLT_MST;

/**
 * The three DAOs come in through the constructor. The two date fields pass the search period from
 * converDate into the list queries, so every slipInputList call on an instance overwrites the
 * period left by the call before it.
 */
public class CommonSlipInputSeachDialogLogicImpl implements CommonSlipInputSeachDialogLogic {

    protected SlipInputSeachDialogDao Dao_ = null;

    protected COL_SLT_MSTDao widthDao_ = null;

    protected CMP_MSTDao cmpMstDao = null;

    /**
     * Start of the search period as set by converDate; it is null when the date text has none of
     * the lengths converDate recognises.
     */
    protected Date firstDate = null;

    /**
     * End of the search period; it equals firstDate for a single day, and it is null whenever
     * firstDate is null.
     */
    protected Date lastDate = null;

    /**
     * Compared with modal for the correction screen in the first check of chkSlipNumber; the later
     * checks compare the literal "2" instead.
     */
    protected static String SLIP_MODIFY = "2";

    public CommonSlipInputSeachDialogLogicImpl(SlipInputSeachDialogDao dao, COL_SLT_MSTDao widthDao,
        CMP_MSTDao cmpMstDao) {
        Dao_ = dao;
        this.widthDao_ = widthDao;
        this.cmpMstDao = cmpMstDao;
    }

    /**
     * Looks up the slip number with the query for the slip type and returns a status code. It
     * returns "0" when no rule is broken and "1" when no row is found. Otherwise it returns "2" to
     * "8" for the first rule the first row breaks, checked in the order below. Example: modal "1",
     * requester "E01" on the row and employerCode "E02" gives "3", even if the update-level check
     * would also fail.
     */
    public String chkSlipNumber(String strSlipNumber, String swkDataKbn, String slip, String modal, String strKaiCode,
        String updateLevel, String departCode, String employerCode) {

        String swkUpdKbn = "0";
        String swkIraiEmpCode = "";
        String swkIraiDepCode = "";
        String swkShrKbn = "";
        // 取得結果
        String strResult = "0";

        List lsList = null;

        // 伝票入力
        if ("1".equals(slip)) {
            lsList = Dao_.chkSlipNumberGL(strKaiCode, strSlipNumber, swkDataKbn, modal, employerCode, departCode);
            // 現金入力
        } else if ("2".equals(slip)) {
            lsList = Dao_.chkSlipNumberAP(strKaiCode, strSlipNumber, swkDataKbn, modal, employerCode, departCode);
            // 請求入力
        } else if ("3".equals(slip)) {
            lsList = Dao_.chkSlipNumberAR(strKaiCode, strSlipNumber, swkDataKbn, modal, employerCode, departCode);
            // すべて
        } else if ("4".equals(slip)) {
            // Type "4" searches by company and slip number only, so the data kind, screen mode,
            // employee and department do not narrow the search.
            lsList = Dao_.chkSlipNumberAll(strKaiCode, strSlipNumber);
            // FS債権
        } else if ("5".equals(slip)) {
            lsList = Dao_.chkSlipNumberFS(strKaiCode, strSlipNumber, swkDataKbn, modal, employerCode, departCode);
        }

        if (lsList.isEmpty()) {
            // 1：データが無い場合
            strResult = "1";
        } else {
            // Only the first row is checked; its four columns pass through Util.avoidNull before
            // the comparisons below.
            ChkSlipNumber entity = (ChkSlipNumber) lsList.get(0);
            swkUpdKbn = Util.avoidNull(entity.getSWK_UPD_KBN());
            swkIraiEmpCode = Util.avoidNull(entity.getSWK_IRAI_EMP_CODE());
            swkIraiDepCode = Util.avoidNull(entity.getSWK_IRAI_DEP_CODE());
            swkShrKbn = Util.avoidNull(entity.getSWK_SHR_KBN());

            // 2 : 修正画面入力、編集区分=「支払依頼中」チェック
            if (modal.equals(SLIP_MODIFY) && "1".equals(swkShrKbn)) {
                strResult = "2";
                // 3 : 入力画面、伝票社員コード＜＞依頼社員コード
            } else if ("1".equals(modal) && !swkIraiEmpCode.equals(employerCode)) {
                strResult = "3";
                // 4 : 入力画面、TR仕訳区分=「起票者しか見れません」
            } else if ("1".equals(modal) && "2".equals(swkUpdKbn)) {
                strResult = "4";
                // 5 : 修正画面、「新規」
            } else if ("2".equals(modal) && "4".equals(swkUpdKbn)) {
                strResult = "5";
                // 6 : 修正画面、TR仕訳区分=「申請」「否認」
            } else if ("2".equals(modal) && ("2".equals(swkUpdKbn) || "3".equals(swkUpdKbn))) {
                strResult = "6";
                // 7 : 入力画面、パターン=「本人」、本人じゃない
            } else if ("1".equals(updateLevel) && !swkIraiEmpCode.equals(employerCode)) {
                strResult = "7";
                // 8 : 入力画面、パターン=「所属」、所属じゃない
            } else if ("2".equals(updateLevel) && !swkIraiDepCode.equals(departCode)) {
                strResult = "8";
            }
        }

        return strResult;
    }

    /**
     * Returns the slip rows that match the filters. The date text becomes a period, and the slip
     * number and summary text become LIKE patterns through DBUtil.getLikeStatement, with modes 4
     * and 2 as DBUtil defines them.
     */
    public List<Object> slipInputList(String swkDataKbn, String slip, String modal, String kaiCode, String updateLevel,
        String departCode, String employerCode, String strSlipNumber, String strDenDate, String strTek,
        String strUpdKbn, String... args) throws ParseException {

        // This must run before any query, because it sets firstDate and lastDate for every branch.
        // It also runs before the early return below, so strDenDate must not be null, and a date
        // that cannot be parsed throws ParseException even when no search would take place.
        converDate(strDenDate);
        strSlipNumber = DBUtil.getLikeStatement(strSlipNumber, 4);
        strTek = DBUtil.getLikeStatement(strTek, 2);

        List<Object> lsList = new ArrayList<Object>();

        // 修正画面で更新区分が0,1以外の場合は空のリストを返す
        if ("2".equals(modal) && !"1".equals(strUpdKbn) && !"0".equals(strUpdKbn)) {
            return lsList;
        }

        // 伝票入力
        if ("1".equals(slip)) {
            lsList = Dao_.slipInputListGL(kaiCode, swkDataKbn, modal, employerCode, departCode, updateLevel,
                strSlipNumber, firstDate, lastDate, strTek, strUpdKbn);
            // 現金入力
        } else if ("2".equals(slip)) {
            lsList = Dao_.slipInputListAP(kaiCode, swkDataKbn, modal, employerCode, departCode, updateLevel,
                strSlipNumber, firstDate, lastDate, strTek, strUpdKbn);
            // 請求入力
        } else if ("3".equals(slip)) {
            lsList = Dao_.slipInputListAR(kaiCode, swkDataKbn, modal, employerCode, departCode, updateLevel,
                strSlipNumber, firstDate, lastDate, strTek, strUpdKbn);
            // すべて
        } else if ("4".equals(slip)) {
            // Types "4" and "5" do not pass swkDataKbn to their queries.
            lsList = Dao_.slipInputListAll(kaiCode, modal, employerCode, departCode, updateLevel, strSlipNumber,
                firstDate, lastDate, strTek, strUpdKbn);
            // FS債権
        } else if ("5".equals(slip)) {
            lsList = Dao_.slipInputListAllGL(kaiCode, modal, employerCode, departCode, updateLevel, strSlipNumber,
                firstDate, lastDate, strTek, strUpdKbn);
        }

        // A slip code other than "1" to "5" returns the empty list created above.
        return lsList;
    }

    /**
     * スリップ設定の初期化情報を取得
     * 
     * @param kaiCode
     * @param userCode
     * @param prgID
     */
    public String slipSettingInit(String kaiCode, String userCode, String prgID) {
        StringBuffer strResult = new StringBuffer();

        // 取得結果
        COL_SLT_MST entity = widthDao_.getCOL_SLT_MSTByKaicodeUsridPgrid(kaiCode, userCode, prgID);
        // 取得結果が　１件の場合
        if (entity != null) {
            // Emits 47 flags for WIDTH_00 to WIDTH_46: "1" when a width is stored and "0" when the
            // column is null, joined by "/" with no trailing slash. Example: a row with only
            // WIDTH_00 and WIDTH_02 set gives a string that starts "1/0/1/0/".
            strResult.append(entity.getWIDTH_00() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_01() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_02() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_03() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_04() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_05() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_06() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_07() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_08() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_09() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_10() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_11() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_12() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_13() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_14() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_15() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_16() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_17() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_18() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_19() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_20() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_21() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_22() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_23() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_24() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_25() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_26() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_27() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_28() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_29() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_30() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_31() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_32() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_33() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_34() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_35() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_36() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_37() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_38() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_39() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_40() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_41() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_42() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_43() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_44() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_45() == null ? "0" : "1").append("/");
            strResult.append(entity.getWIDTH_46() == null ? "0" : "1");
        } else {
            // "Empty" tells the caller that no row exists, which differs from a row whose widths
            // are all null (47 zero flags).
            strResult.append("Empty");
        }

        return strResult.toString();
    }

    /**
     * 会社マスタより情報を取得
     * 
     * @param kaiCode
     * @return 会社マスタ情報
     */
    public Map<String, Object> getCmpMstInfo(String kaiCode) {
        // Copies the company master columns into a map keyed by column name, except CMP_KISYU,
        // which goes under cmpKisyu. When no row exists the map is empty rather than null, so
        // callers must allow for missing keys.
        Map<String, Object> map = new HashMap<String, Object>();
        CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);
        if (cmpMst != null) {
            map.put("CMP_KMK_NAME", cmpMst.getCMP_KMK_NAME());
            map.put("CMP_HKM_NAME", cmpMst.getCMP_HKM_NAME());
            map.put("CMP_UKM_KBN", cmpMst.getCMP_UKM_KBN());
            map.put("CMP_UKM_NAME", cmpMst.getCMP_UKM_NAME());
            map.put("PRINT_KBN", cmpMst.getPRINT_KBN());
            map.put("PRINT_DEF", cmpMst.getPRINT_DEF());
            map.put("KNR_KBN_1", cmpMst.getKNR_KBN_1());
            map.put("KNR_KBN_2", cmpMst.getKNR_KBN_2());
            map.put("KNR_KBN_3", cmpMst.getKNR_KBN_3());
            map.put("KNR_KBN_4", cmpMst.getKNR_KBN_4());
            map.put("KNR_KBN_5", cmpMst.getKNR_KBN_5());
            map.put("KNR_KBN_6", cmpMst.getKNR_KBN_6());
            map.put("KNR_NAME_1", cmpMst.getKNR_NAME_1());
            map.put("KNR_NAME_2", cmpMst.getKNR_NAME_2());
            map.put("KNR_NAME_3", cmpMst.getKNR_NAME_3());
            map.put("KNR_NAME_4", cmpMst.getKNR_NAME_4());
            map.put("KNR_NAME_5", cmpMst.getKNR_NAME_5());
            map.put("KNR_NAME_6", cmpMst.getKNR_NAME_6());
            map.put("CMP_HM_KBN_1", cmpMst.getCMP_HM_KBN_1());
            map.put("CMP_HM_KBN_2", cmpMst.getCMP_HM_KBN_2());
            map.put("CMP_HM_KBN_3", cmpMst.getCMP_HM_KBN_3());
            map.put("CMP_HM_NAME_1", cmpMst.getCMP_HM_NAME_1());
            map.put("CMP_HM_NAME_2", cmpMst.getCMP_HM_NAME_2());
            map.put("CMP_HM_NAME_3", cmpMst.getCMP_HM_NAME_3());
            map.put("cmpKisyu", cmpMst.getCMP_KISYU());
        }
        return map;
    }

    /**
     * Reads widths by position into a new COL_SLT_MST for the company, user and program. It
     * inserts the entity when no row exists and updates the row otherwise, and it returns true
     * whenever it completes. An entry of "0" leaves that width null, and any other entry must
     * parse as an int or NumberFormatException is thrown. Example: "120/0/80/..." sets WIDTH_00 to
     * 120, leaves WIDTH_01 null and sets WIDTH_02 to 80. The string needs at least 45 entries, or
     * the indexing throws ArrayIndexOutOfBoundsException.
     */
    public boolean updateData(String kaiCode, String userCode, String prgID, String widths) {
        String[] array = widths.split("/");
        // スリップ設定マスタ情報
        COL_SLT_MST entity = new COL_SLT_MST();
        entity.setKAI_CODE(kaiCode);
        entity.setUSR_ID(userCode);
        entity.setPRG_ID(prgID);
        // The existing row is read only to choose between insert and update; none of its values
        // are copied into entity.
        COL_SLT_MST entityold = widthDao_.getCOL_SLT_MSTByKaicodeUsridPgrid(kaiCode, userCode, prgID);

        if (!"0".equals(array[0])) {
            entity.setWIDTH_00(Integer.parseInt(array[0]));
        }
        if (!"0".equals(array[1])) {
            entity.setWIDTH_01(Integer.parseInt(array[1]));
        }
        if (!"0".equals(array[2])) {
            entity.setWIDTH_02(Integer.parseInt(array[2]));
        }
        if (!"0".equals(array[3])) {
            entity.setWIDTH_03(Integer.parseInt(array[3]));
        }
        if (!"0".equals(array[4])) {
            entity.setWIDTH_04(Integer.parseInt(array[4]));
        }
        if (!"0".equals(array[5])) {
            entity.setWIDTH_05(Integer.parseInt(array[5]));
        }
        if (!"0".equals(array[6])) {
            entity.setWIDTH_06(Integer.parseInt(array[6]));
        }
        if (!"0".equals(array[7])) {
            entity.setWIDTH_07(Integer.parseInt(array[7]));
        }
        if (!"0".equals(array[8])) {
            entity.setWIDTH_08(Integer.parseInt(array[8]));
        }
        if (!"0".equals(array[9])) {
            entity.setWIDTH_09(Integer.parseInt(array[9]));
        }
        if (!"0".equals(array[10])) {
            entity.setWIDTH_10(Integer.parseInt(array[10]));
        }
        if (!"0".equals(array[11])) {
            entity.setWIDTH_11(Integer.parseInt(array[11]));
        }
        if (!"0".equals(array[12])) {
            entity.setWIDTH_12(Integer.parseInt(array[12]));
        }
        if (!"0".equals(array[13])) {
            entity.setWIDTH_13(Integer.parseInt(array[13]));
        }
        if (!"0".equals(array[14])) {
            entity.setWIDTH_14(Integer.parseInt(array[14]));
        }
        if (!"0".equals(array[15])) {
            entity.setWIDTH_15(Integer.parseInt(array[15]));
        }
        if (!"0".equals(array[16])) {
            entity.setWIDTH_16(Integer.parseInt(array[16]));
        }
        if (!"0".equals(array[17])) {
            entity.setWIDTH_17(Integer.parseInt(array[17]));
        }
        if (!"0".equals(array[18])) {
            entity.setWIDTH_18(Integer.parseInt(array[18]));
        }
        if (!"0".equals(array[19])) {
            entity.setWIDTH_19(Integer.parseInt(array[19]));
        }
        if (!"0".equals(array[20])) {
            entity.setWIDTH_20(Integer.parseInt(array[20]));
        }
        if (!"0".equals(array[21])) {
            entity.setWIDTH_21(Integer.parseInt(array[21]));
        }
        if (!"0".equals(array[22])) {
            entity.setWIDTH_22(Integer.parseInt(array[22]));
        }
        if (!"0".equals(array[23])) {
            entity.setWIDTH_23(Integer.parseInt(array[23]));
        }
        if (!"0".equals(array[24])) {
            entity.setWIDTH_24(Integer.parseInt(array[24]));
        }
        if (!"0".equals(array[25])) {
            entity.setWIDTH_25(Integer.parseInt(array[25]));
        }
        if (!"0".equals(array[26])) {
            entity.setWIDTH_26(Integer.parseInt(array[26]));
        }
        if (!"0".equals(array[27])) {
            entity.setWIDTH_27(Integer.parseInt(array[27]));
        }
        if (!"0".equals(array[28])) {
            entity.setWIDTH_28(Integer.parseInt(array[28]));
        }
        if (!"0".equals(array[29])) {
            entity.setWIDTH_29(Integer.parseInt(array[29]));
        }
        if (!"0".equals(array[30])) {
            entity.setWIDTH_30(Integer.parseInt(array[30]));
        }
        if (!"0".equals(array[31])) {
            entity.setWIDTH_31(Integer.parseInt(array[31]));
        }
        if (!"0".equals(array[32])) {
            entity.setWIDTH_32(Integer.parseInt(array[32]));
        }
        if (!"0".equals(array[33])) {
            entity.setWIDTH_33(Integer.parseInt(array[33]));
        }
        if (!"0".equals(array[34])) {
            entity.setWIDTH_34(Integer.parseInt(array[34]));
        }
        if (!"0".equals(array[35])) {
            entity.setWIDTH_35(Integer.parseInt(array[35]));
        }
        if (!"0".equals(array[36])) {
            entity.setWIDTH_36(Integer.parseInt(array[36]));
        }
        if (!"0".equals(array[37])) {
            entity.setWIDTH_37(Integer.parseInt(array[37]));
        }
        if (!"0".equals(array[38])) {
            entity.setWIDTH_38(Integer.parseInt(array[38]));
        }
        if (!"0".equals(array[39])) {
            entity.setWIDTH_39(Integer.parseInt(array[39]));
        }
        if (!"0".equals(array[40])) {
            entity.setWIDTH_40(Integer.parseInt(array[40]));
        }
        if (!"0".equals(array[41])) {
            entity.setWIDTH_41(Integer.parseInt(array[41]));
        }
        if (!"0".equals(array[42])) {
            entity.setWIDTH_44(Integer.parseInt(array[42]));
        }
        if (!"0".equals(array[43])) {
            entity.setWIDTH_45(Integer.parseInt(array[43]));
        }
        if (!"0".equals(array[44])) {
            entity.setWIDTH_46(Integer.parseInt(array[44]));
        }

        // Every row written by this method gets SAVE_MODE 1.
        entity.setSAVE_MODE(1);

        if (entityold == null) {
            widthDao_.insert(entity);
        } else {
            widthDao_.update(entity);
        }

        return true;
    }

    /**
     * Resets the column settings by deleting the stored row for the company, user and program. The
     * entity carries only those three keys. Nothing is deleted when no row exists, and the method
     * returns true in both cases.
     */
    public boolean initData(String kaiCode, String userCode, String prgID) {

        // スリップ設定マスタ情報
        COL_SLT_MST entity = new COL_SLT_MST();
        entity.setKAI_CODE(kaiCode);
        entity.setUSR_ID(userCode);
        entity.setPRG_ID(prgID);

        COL_SLT_MST entityold = widthDao_.getCOL_SLT_MSTByKaicodeUsridPgrid(kaiCode, userCode, prgID);

        if (entityold != null) {
            widthDao_.delete(entity);
        }

        return true;

    }

    /**
     * Sets the period by the length of the text. Four characters (yyyy) run from yyyy/01/01 to
     * DateUtil.getLastDate(year, 12). Seven characters (yyyy/MM) run from day 01 of that month to
     * getLastDate(year, month), with the month read from characters 5 and 6. Ten characters give a
     * single day, with the first and last dates equal. Any other length clears both dates.
     */
    protected void converDate(String inputDate) throws ParseException {

        if (inputDate.length() == 4) {
            firstDate = DateUtil.toYMDDate(inputDate + "/01" + "/01");
            lastDate = DateUtil.getLastDate(Integer.parseInt(inputDate), Integer.parseInt("12"));
        } else if (inputDate.length() == 7) {
            firstDate = DateUtil.toYMDDate(inputDate + "/01");
            lastDate = DateUtil.getLastDate(Integer.parseInt(inputDate.substring(0, 4)),
                Integer.parseInt(inputDate.substring(5, 7)));
        } else if (inputDate.length() == 10) {
            firstDate = DateUtil.toYMDDate(inputDate);
            lastDate = firstDate;
        } else {
            firstDate = null;
            lastDate = null;
        }

    }
}
