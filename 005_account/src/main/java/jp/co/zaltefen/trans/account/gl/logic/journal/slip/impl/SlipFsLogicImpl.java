/*
 * Registers and deletes slips for the advance receipt/payment batch entry screen, using the
 * transfer (GL), AP or AR input logic together with the offsetting-clearance logic. Each insert
 * first checks whether it is replacing a slip. If so, it updates clearance data for the old
 * number, deletes the old slip through the system chosen by OLD_SYS_KBN, and switches the
 * operation to "newSlip". Each insert then sets the "FS" prefix and registers the slip. It writes
 * the new number into the caller's map under "denNo" and "denNoOld", updates offsetting data,
 * releases the slip lock and the per-user lock, and returns the number under "strSlipNumber". The
 * deletes run in the opposite order: remove the slip, drop the per-user lock, then update
 * clearance data with the current date.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputArSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.OffsettingClearanceLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipArLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFsLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipGlLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;

public class SlipFsLogicImpl implements SlipFsLogic {

    /** DIコンテナ */
    private S2Container container;

    /**
     * コンストラクタ
     * 
     * @param container
     */
    public SlipFsLogicImpl(S2Container container) {
        // Every method fetches its logic components from this container when it runs.
        this.container = container;
    }

    /**
     * 前受・前払一括入力画面よりGL仕訳を登録
     * 
     * @param conditionMap
     * @return 伝票番号を格納したマップ
     * @throws IOException
     * @throws TException
     * @throws ParseException
     */
    @Override
    public Map<String, Object> insertSlipGL(Map conditionMap) throws IOException, TException, ParseException {

        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class); // 振替伝票Logic

        OffsettingClearanceLogic offsetLogic = (OffsettingClearanceLogic) container
            .getComponent(OffsettingClearanceLogic.class); // 前受・前払・相殺消込Logic


        // Only the exact value "modifySlip" triggers replacement of the slip named by "updDenNo";
        // any other operation goes straight to registration.
        if ("modifySlip".equals(conditionMap.get("operation"))) {

            String kaiCode = (String) conditionMap.get("kaiCode");
            String usrId = (String) conditionMap.get("usrId");
            String plgId = (String) conditionMap.get("prgId");
            String updDenNo = (String) conditionMap.get("updDenNo");
            String sysKbn = (String) conditionMap.get("OLD_SYS_KBN");

            // The current date is taken once and stamped on the clearance update for the slip
            // being replaced.
            Date date = Util.getCurrentDate();

            // 消込データを更新する
            offsetLogic.updClearanceData(kaiCode, updDenNo, date, usrId, plgId);

            // 前受・前払データ削除
            daleteFS(kaiCode, updDenNo, sysKbn);

            // Overwriting the operation means insertSlip, which receives this same map, sees
            // "newSlip" rather than "modifySlip".
            conditionMap.put("operation", "newSlip");
        }

        // プリフィックス設定
        logic.setPrefix("FS");

        // setPrefix("FS") was called on this same component just before, and the component that
        // registers the slip is the one later asked for its number.
        logic.insertSlip(conditionMap); // 伝票登録

        // The generated number must be in the map under "denNo" before the two offsetting updates,
        // because they receive only the map.
        conditionMap.put("denNo", logic.getStrDenNo());

        offsetLogic.updSwkData(conditionMap);

        offsetLogic.updSwkDenNo(conditionMap);

        // "denNoOld" is also set to the newly generated number, so the unLock call that follows
        // receives the new slip's number under that key.
        conditionMap.put("denNoOld", logic.getStrDenNo());

        logic.unLock(conditionMap); // ロック解除

        String kaiCode = (String) conditionMap.get("kaiCode");
        String usrId = (String) conditionMap.get("usrId");

        // The per-user lock held by the offsetting logic is released by company code and user id
        // only, after the slip lock is freed.
        offsetLogic.deleteTriLock(kaiCode, usrId);

        // The result is a fresh map containing only "strSlipNumber"; the other values added along
        // the way stay in the caller's conditionMap.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("strSlipNumber", logic.getStrDenNo());

        return map;
    }

    /**
     * 前受・前払一括入力画面よりAP仕訳を登録
     * 
     * @param conditionMap
     * @return 伝票番号を格納したマップ
     * @throws IOException
     * @throws TException
     * @throws ParseException
     */
    @Override
    public Map<String, Object> insertSlipAP(Map conditionMap) throws IOException, TException, ParseException {

        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);

        OffsettingClearanceLogic offsetLogic = (OffsettingClearanceLogic) container
            .getComponent(OffsettingClearanceLogic.class); // 前受・前払・相殺消込Logic


        // Same replacement sequence as insertSlipGL, applied before registering through the AP
        // input logic.
        if ("modifySlip".equals(conditionMap.get("operation"))) {

            String kaiCode = (String) conditionMap.get("kaiCode");
            String usrId = (String) conditionMap.get("usrId");
            String plgId = (String) conditionMap.get("prgId");
            String updDenNo = (String) conditionMap.get("updDenNo");
            String sysKbn = (String) conditionMap.get("OLD_SYS_KBN");

            Date date = Util.getCurrentDate();

            // 消込データを更新する
            offsetLogic.updClearanceData(kaiCode, updDenNo, date, usrId, plgId);

            // 前受・前払データ削除
            daleteFS(kaiCode, updDenNo, sysKbn);

            conditionMap.put("operation", "newSlip");
        }

        // プリフィックス設定
        logic.setPrefix("FS");

        logic.insertSlip(conditionMap); // 伝票登録

        // The AP number goes into "denNo" before updSwkDenNo and updSwkData read the map.
        conditionMap.put("denNo", logic.getStrDenNo());

        offsetLogic.updSwkDenNo(conditionMap);

        offsetLogic.updSwkData(conditionMap);

        conditionMap.put("denNoOld", logic.getStrDenNo());

        // As in the GL path, "denNoOld" now holds the new number when the lock is released.
        logic.unLock(conditionMap); // ロック解除

        String kaiCode = (String) conditionMap.get("kaiCode");
        String usrId = (String) conditionMap.get("usrId");

        offsetLogic.deleteTriLock(kaiCode, usrId);

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("strSlipNumber", logic.getStrDenNo());

        return map;
    }

    /**
     * 前受・前払一括入力画面よりAR仕訳を登録
     * 
     * @param conditionMap
     * @return 伝票番号を格納したマップ
     */
    @Override
    public Map<String, Object> insertSlipAR(Map conditionMap) throws IOException, TException, ParseException {

        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);

        OffsettingClearanceLogic offsetLogic = (OffsettingClearanceLogic) container
            .getComponent(OffsettingClearanceLogic.class); // 前受・前払・相殺消込Logic

        // Same replacement sequence as insertSlipGL, applied before registering through the AR
        // input logic.
        if ("modifySlip".equals(conditionMap.get("operation"))) {

            String kaiCode = (String) conditionMap.get("kaiCode");
            String usrId = (String) conditionMap.get("usrId");
            String plgId = (String) conditionMap.get("prgId");
            String updDenNo = (String) conditionMap.get("updDenNo");
            String sysKbn = (String) conditionMap.get("OLD_SYS_KBN");

            Date date = Util.getCurrentDate();

            // 消込データを更新する
            offsetLogic.updClearanceData(kaiCode, updDenNo, date, usrId, plgId);

            // 前受・前払データ削除
            daleteFS(kaiCode, updDenNo, sysKbn);

            conditionMap.put("operation", "newSlip");
        }

        // プリフィックス設定
        logic.setPrefix("FS");

        logic.insertSlip(conditionMap); // 伝票登録

        // The AR number goes into "denNo" before the offsetting updates read the map.
        conditionMap.put("denNo", logic.getStrDenNo());

        offsetLogic.updSwkData(conditionMap);

        offsetLogic.updSwkDenNo(conditionMap);

        conditionMap.put("denNoOld", logic.getStrDenNo());

        // Unlocks using the map, in which "denNoOld" now holds the new AR number.
        logic.unLock(conditionMap); // ロック解除

        String kaiCode = (String) conditionMap.get("kaiCode");
        String usrId = (String) conditionMap.get("usrId");

        offsetLogic.deleteTriLock(kaiCode, usrId);

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("strSlipNumber", logic.getStrDenNo());

        return map;

    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFsLogic#deleteAr(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void deleteAr(String kaiCode, String usrId, String plgId, String denNo) throws IOException, TException {

        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        
        OffsettingClearanceLogic offsetLogic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);

        // The slip is deleted first; after that the per-user lock is dropped and the clearance
        // data for the same number is updated with the current date.
        logic.deleteSlip(kaiCode, denNo, plgId, usrId);

        offsetLogic.deleteTriLock(kaiCode, usrId);

        Date date = Util.getCurrentDate();

        // 消込データを更新する
        offsetLogic.updClearanceData(kaiCode, denNo, date, usrId, plgId);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFsLogic#deleteAp(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void deleteAp(String kaiCode, String usrId, String plgId, String denNo) throws IOException, TException {

        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);

        OffsettingClearanceLogic offsetLogic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);

        // Same delete, unlock and clearance-update order as deleteAr, through the AP input logic.
        logic.deleteSlip(kaiCode, denNo, plgId, usrId);

        offsetLogic.deleteTriLock(kaiCode, usrId);

        Date date = Util.getCurrentDate();

        // 消込データを更新する
        offsetLogic.updClearanceData(kaiCode, denNo, date, usrId, plgId);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFsLogic#deleteGl(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void deleteGl(String kaiCode, String usrId, String plgId, String denNo) throws IOException, TException, ParseException {

        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
        .getComponent(InputTransferSlipListLogic.class); // 振替伝票Logic
        
        OffsettingClearanceLogic offsetLogic = (OffsettingClearanceLogic) container
            .getComponent(OffsettingClearanceLogic.class);

        // The transfer logic deletes from a map, so only the company code and slip number are
        // supplied to it; the user and program ids are used only for the clearance update.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("kaiCode", kaiCode);
        map.put("denNo", denNo);

        logic.deleteSlip(map);

        offsetLogic.deleteTriLock(kaiCode, usrId);

        Date date = Util.getCurrentDate();

        // 消込データを更新する
        offsetLogic.updClearanceData(kaiCode, denNo, date, usrId, plgId);
    }

    /**
     * 前受・前払データ削除
     * 
     * @param kaiCode
     * @param denNo
     * @param sysKbn
     */
    public void daleteFS(String kaiCode, String denNo, String sysKbn) {

        SlipArLogic arLogic = (SlipArLogic) container.getComponent(SlipArLogic.class);
        SlipApLogic apLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);
        SlipGlLogic glLogic = (SlipGlLogic) container.getComponent(SlipGlLogic.class);

        // Only "AP", "AR" or "GL" selects a logic; any other value, including null, deletes
        // nothing. All three components are fetched before the check, although at most one is
        // used.
        if ("AP".equals(sysKbn)) {

            apLogic.deleteSlip(kaiCode, denNo); // 伝票削除

        } else if ("AR".equals(sysKbn)) {

            arLogic.deleteSlip(kaiCode, denNo);

        } else if ("GL".equals(sysKbn)) {

            glLogic.deleteSlip(kaiCode, denNo);
        }

    }

}
