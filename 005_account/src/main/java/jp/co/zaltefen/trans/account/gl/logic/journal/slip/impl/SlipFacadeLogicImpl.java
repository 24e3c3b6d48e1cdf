/*
 * Routes every journal slip operation to a logic component that it fetches from the S2Container on
 * each call. The AP, AR, cash-flow and transfer input logic handle entry-screen inserts and
 * deletes, BalanceLogic handles AP/AR balances, SlipManager handles stored slips and locks, and
 * PatternManager handles templates. insertSlip and insertPattern pick the manager method from the
 * runtime type of the slip header. They copy the resulting slip number (and, for insertSlip, the
 * change flag) into instance fields, so getSlipNo and isTukeSlip report only the latest insert
 * made through this instance. The set...AndUpdBalance methods run a fixed sequence: insert or
 * company transfer depending on the settle flag, then store the generated number in the map under
 * "denNo", then update balances.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.common.logic.BalanceLogic;
import jp.co.zaltefen.trans.account.gl.entity.ApHeader;
import jp.co.zaltefen.trans.account.gl.entity.ArHeader;
import jp.co.zaltefen.trans.account.gl.entity.GlHeader;
import jp.co.zaltefen.trans.account.gl.entity.Journal;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.account.gl.entity.SlipUnitParameter;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputArSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputCashFlowSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.PatternManager;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipManager;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;

/**
 * 仕訳起票・更新に関するクラス
 */
public class SlipFacadeLogicImpl implements SlipFacadeLogic {

    /** DI コンテナ */
    protected S2Container container;

    /** 付替伝票フラグ */
    protected boolean isChange = false;

    /** 伝票番号 */
    protected String slipNo = "";

    /**
     * コンストラクタ
     * 
     * @param container
     */
    public SlipFacadeLogicImpl(S2Container container) {
        // Components are not cached in fields; each method asks this container at call time, so
        // which instance it gets depends on how the container registers that component.
        this.container = container;
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#deleteApSlip
     * (java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void deleteApSlip(String kaiCode, String slipNumber, String prgId, String usrId) {

        // No checks are made here; the AP input logic receives the company code, slip number,
        // program id and user id unchanged and performs the whole deletion.
        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);

        logic.deleteSlip(kaiCode, slipNumber, prgId, usrId);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#insertApSlip
     * (java.util.Map)
     */
    @Override
    public void insertApSlip(Map conditonMap) throws TException, ParseException, IOException {
        // The condition map is passed through untouched; any slip number the AP logic produces is
        // read afterwards through getApStrDenNo.
        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);

        logic.insertSlip(conditonMap);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#companyTransAccountAp
     * (java.util.Map)
     */
    @Override
    public void companyTransAccountAp(Map conditonMap) throws ParseException, IOException, TException {
        // setApSlipAndUpdBalance takes this path instead of insertApSlip whenever its settle flag
        // is anything other than "0".
        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);
        logic.companyTransAccount(conditonMap);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#getApStrDenNo
     * ()
     */
    @Override
    public String getApStrDenNo() {
        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);
        // Returns the number held by the AP input logic the container hands back now;
        // setApSlipAndUpdBalance relies on it being the number from the insert or company transfer
        // it just ran.
        return logic.getStrDenNo();
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#deleteArSlip
     * (java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void deleteArSlip(String kaiCode, String slipNumber, String prgId, String usrId) {
        // Same pass-through deletion as deleteApSlip, but on the AR input logic.
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        logic.deleteSlip(kaiCode, slipNumber, prgId, usrId);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#insertArSlip
     * (java.util.Map)
     */
    @Override
    public void insertArSlip(Map conditonMap) throws TException, ParseException, IOException {
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);

        // The map's "beanInsertKbn" entry is null-guarded with Util.avoidNull and compared with
        // the string "true". Only that exact match sends the map to insertSlipBean; for example,
        // "false" or "TRUE" goes to insertSlip.
        if ("true".equals(Util.avoidNull(conditonMap.get("beanInsertKbn")))) {
            logic.insertSlipBean(conditonMap);
        } else {
            logic.insertSlip(conditonMap);
        }
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#companyTransAccountAr
     * (java.util.Map)
     */
    @Override
    public void companyTransAccountAr(Map conditonMap) throws ParseException, IOException, TException {
        // Used by setArSlipAndUpdBalance when its settle flag is not "0".
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        logic.companyTransAccount(conditonMap);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#getArStrDenNo
     * ()
     */
    @Override
    public String getArStrDenNo() {
        // Read by setArSlipAndUpdBalance straight after the AR insert or transfer, to fill
        // "denNo".
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        return logic.getStrDenNo();
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#deleteInputCashFlowSlip
     * (java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void deleteInputCashFlowSlip(String kaiCode, String slipNumber, String prgId, String usrId) {
        // Cash-flow slips are deleted by the cash-flow input logic with the same four identifiers
        // used for AP and AR deletes.
        InputCashFlowSlipListLogic logic = (InputCashFlowSlipListLogic) container
            .getComponent(InputCashFlowSlipListLogic.class);

        logic.deleteSlip(kaiCode, slipNumber, prgId, usrId);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#insertInputCashFlowSlip
     * (java.util.Map)
     */
    @Override
    public void insertInputCashFlowSlip(Map conditonMap) throws TException, ParseException, IOException {
        // Called by setCashFlowSlipAndUpdBalance when the settle flag is "0".
        InputCashFlowSlipListLogic logic = (InputCashFlowSlipListLogic) container
            .getComponent(InputCashFlowSlipListLogic.class);

        logic.insertSlip(conditonMap);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#companyTransAccountInputCashFlow
     * (java.util.Map)
     */
    @Override
    public void companyTransAccountInputCashFlow(Map conditonMap) throws ParseException, IOException, TException {
        // Called by setCashFlowSlipAndUpdBalance for any settle flag other than "0".
        InputCashFlowSlipListLogic logic = (InputCashFlowSlipListLogic) container
            .getComponent(InputCashFlowSlipListLogic.class);
        logic.companyTransAccount(conditonMap);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#getStrInputCashFlowDenNo
     * ()
     */
    @Override
    public String getStrInputCashFlowDenNo() {
        // Supplies the "denNo" value that setCashFlowSlipAndUpdBalance writes into the map before
        // updating balances.
        InputCashFlowSlipListLogic logic = (InputCashFlowSlipListLogic) container
            .getComponent(InputCashFlowSlipListLogic.class);
        return logic.getStrDenNo();
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#deleteTransferSlip
     * (java.util.Map)
     */
    @Override
    public void deleteTransferSlip(Map conditonMap) throws TException, ParseException {
        // Unlike the AP, AR and cash-flow deletes, the transfer delete takes its keys from a
        // condition map rather than separate strings.
        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);

        logic.deleteSlip(conditonMap);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#insertTransferSlip
     * (java.util.Map)
     */
    @Override
    public void insertTransferSlip(Map conditonMap) throws TException, ParseException, IOException, TException {
        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);

        // Called by setTransferSlipAndUpdBalance when the settle flag is "0".
        logic.insertSlip(conditonMap);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#companyTransAccountTransfer
     * (java.util.Map)
     */
    @Override
    public void companyTransAccountTransfer(Map conditonMap) throws ParseException, IOException, TException {
        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);
        // Called by setTransferSlipAndUpdBalance when the settle flag is not "0".
        logic.companyTransAccount(conditonMap);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#getStrTransferDenNo
     * ()
     */
    @Override
    public String getStrTransferDenNo() {
        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);
        // Supplies the "denNo" value used by setTransferSlipAndUpdBalance.
        return logic.getStrDenNo();
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#initial(java.lang.String
     * , java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public Map<String, Object> initial(String kaiCode, String usrCode, String prgId, String densyuCode, String dataKbn) {
        // The transfer input logic is always used; densyuCode and dataKbn are passed through to it
        // and are not used here to choose a component.
        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);
        return logic.initial(kaiCode, usrCode, prgId, densyuCode, dataKbn);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#updateApBalanceData(java
     * .util.Map)
     */
    @Override
    public void updateApBalanceData(Map conditonMap) throws ParseException {
        // The set...AndUpdBalance methods call this after putting the new slip number into the map
        // under "denNo", so the balance logic receives that number with the rest of the
        // conditions.
        BalanceLogic logicBalance = (BalanceLogic) container.getComponent(BalanceLogic.class);
        logicBalance.updateApBalanceData(conditonMap);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#updateArBalanceData(java
     * .util.Map)
     */
    @Override
    public void updateArBalanceData(Map conditonMap) throws ParseException, IOException {
        // Reached from the cash-flow, transfer and AP set...AndUpdBalance methods, each time with
        // "denNo" already replaced by the new slip number.
        BalanceLogic logicBalance = (BalanceLogic) container.getComponent(BalanceLogic.class);
        logicBalance.updateArBalanceData(conditonMap);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#deleteApBalanceData(java
     * .util.Map)
     */
    @Override
    public void deleteApBalanceData(Map conditonMap) {
        // Balance deletion goes straight to BalanceLogic; no slip is touched here.
        BalanceLogic logicBalance = (BalanceLogic) container.getComponent(BalanceLogic.class);
        logicBalance.deleteApBalanceData(conditonMap);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#deleteArBalanceData(java
     * .util.Map)
     */
    @Override
    public void deleteArBalanceData(Map conditonMap) {
        BalanceLogic logicBalance = (BalanceLogic) container.getComponent(BalanceLogic.class);
        logicBalance.deleteArBalanceData(conditonMap);
    }

    /**
     * @return 伝票番号
     */
    @Override
    public String getSlipNo() {
        // Holds "" until insertSlip or insertPattern has run on this instance; after that it holds
        // the number from the most recent of the two.
        return slipNo;
    }

    /**
     * @return 付替伝票フラグ
     */
    @Override
    public boolean isTukeSlip() {
        // Starts false and changes only in insertSlip; insertPattern leaves it alone, so after a
        // template insert it still reports the previous insertSlip result.
        return isChange;
    }

    /**
     * 仕訳データ登録
     * 
     * @param slip
     * @throws TException
     * @throws ParseException
     */
    @Override
    public void insertSlip(SlipData slip) throws TException, ParseException {

        // One SlipManager instance both performs the insert and supplies the number and flag read
        // back afterwards.
        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        // The header's runtime type selects GL, AP or AR insertion. A header of any other type, or
        // a null header, inserts nothing, but the fields below are still overwritten from the
        // manager.
        if (slip.getHdr() instanceof GlHeader) {
            // GL仕訳
            logic.insertGlSlip(slip);

        } else if (slip.getHdr() instanceof ApHeader) {
            // AP仕訳
            logic.insertApSlip(slip);

        } else if (slip.getHdr() instanceof ArHeader) {
            // AR仕訳
            logic.insertArSlip(slip);
        }

        // Copying the results into fields is what lets callers read them later through getSlipNo
        // and isTukeSlip without keeping hold of the manager.
        slipNo = logic.getSlipNo();
        isChange = logic.isTukeSlip();
    }

    /**
     * 仕訳データ削除
     * 
     * @param kaiCode
     * @param denNo
     */
    @Override
    public void deleteSlip(String kaiCode, String denNo) {

        // Removes a posted slip through SlipManager; templates go through deletePattern instead.
        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        // 伝票削除
        logic.deleteSlip(kaiCode, denNo);
    }

    /**
     * テンプレート削除
     * 
     * @param kaiCode
     * @param denNo
     */
    @Override
    public void deletePattern(String kaiCode, String denNo) {

        // Templates are held by PatternManager, so removing one uses its deleteSlip rather than
        // SlipManager's.
        PatternManager logic = (PatternManager) container.getComponent(PatternManager.class);

        // 伝票削除
        logic.deleteSlip(kaiCode, denNo);
    }

    /**
     * 仕訳データ取得
     * 
     * @param param 伝票検索条件
     * @return 仕訳データ
     */
    @Override
    public SlipData getGlSlip(SlipUnitParameter param) {

        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        // 伝票取得
        return logic.getGlSlip(param);
    }

    /**
     * AP仕訳データ取得
     * 
     * @param param 伝票検索条件
     * @return AP仕訳データ
     */
    @Override
    public SlipData getApSlip(SlipUnitParameter param) {

        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        // 伝票取得
        return logic.getApSlip(param);
    }

    /**
     * AR仕訳データ取得
     * 
     * @param param 伝票検索条件
     * @return AR仕訳データ
     */
    @Override
    public SlipData getArSlip(SlipUnitParameter param) {

        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        // 伝票取得
        return logic.getArSlip(param);
    }

    /**
     * 仕訳データ取得
     * 
     * @param param 伝票検索条件
     * @return 仕訳データ
     */
    @Override
    public List<Journal> getJournalList(SlipUnitParameter param) {

        // Returns the journal lines matching the parameter, rather than whole SlipData objects as
        // getGlSlip does.
        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        // 伝票取得
        return logic.getJournalList(param);
    }

    /**
     * 仕訳データ一括取得
     * 
     * @param param 伝票検索条件
     * @return 仕訳データ
     */
    @Override
    public List<SlipData> getGlSlipList(SlipUnitParameter param) {

        // The list variants return one SlipData per matching slip; the single getGlSlip, getApSlip
        // and getArSlip methods return one slip.
        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        // 伝票取得
        return logic.getGlSlipList(param);
    }

    /**
     * AP仕訳データ一括取得
     * 
     * @param param 伝票検索条件
     * @return AP仕訳データ
     */
    @Override
    public List<SlipData> getApSlipList(SlipUnitParameter param) {

        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        // 伝票取得
        return logic.getApSlipList(param);
    }

    /**
     * AR仕訳データ一括取得
     * 
     * @param param 伝票検索条件
     * @return AR仕訳データ
     */
    @Override
    public List<SlipData> getArSlipList(SlipUnitParameter param) {

        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        // 伝票取得
        return logic.getArSlipList(param);
    }

    /**
     * 仕訳詳細データ取得
     * 
     * @param param
     * @return 仕訳ヘッダレコード
     */
    @Override
    public List<GlHeader> getGlHeader(SlipUnitParameter param) {

        // Returns only header records, without the journal lines.
        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        // 伝票取得
        return logic.getGlHeader(param);
    }

    /**
     * AP仕訳詳細データ取得
     * 
     * @param param
     * @return AP仕訳ヘッダレコード
     */
    @Override
    public List<ApHeader> getApHeader(SlipUnitParameter param) {

        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        // 伝票取得
        return logic.getApHeader(param);
    }

    /**
     * AR仕訳詳細データ取得
     * 
     * @param param
     * @return AR仕訳ヘッダレコード
     */
    @Override
    public List<ArHeader> getArHeader(SlipUnitParameter param) {

        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        // 伝票取得
        return logic.getArHeader(param);
    }

    /**
     * 仕訳テンプレートヘッダデータ取得
     * 
     * @param param 伝票検索条件
     * @return 仕訳テンプレートヘッダデータ
     */
    @Override
    public List<GlHeader> getGlPtnHdr(SlipUnitParameter param) {

        // Template header lookups use PatternManager with the same SlipUnitParameter type used for
        // posted slips.
        PatternManager logic = (PatternManager) container.getComponent(PatternManager.class);

        // 伝票取得
        return logic.getGlPtnHdr(param);
    }

    /**
     * APテンプレートヘッダデータ取得
     * 
     * @param param 伝票検索条件
     * @return APテンプレートヘッダデータ
     */
    @Override
    public List<ApHeader> getApPtnHdr(SlipUnitParameter param) {

        PatternManager logic = (PatternManager) container.getComponent(PatternManager.class);

        // 伝票取得
        return logic.getApPtnHdr(param);
    }

    /**
     * ARテンプレートヘッダデータ取得
     * 
     * @param param 伝票検索条件
     * @return ARテンプレートヘッダデータ
     */
    @Override
    public List<ArHeader> getArPtnHdr(SlipUnitParameter param) {

        PatternManager logic = (PatternManager) container.getComponent(PatternManager.class);

        // 伝票取得
        return logic.getArPtnHdr(param);
    }

    /**
     * 仕訳テンプレートデータ取得
     * 
     * @param param 伝票検索条件
     * @return 仕訳テンプレートデータ
     */
    @Override
    public SlipData getGlPattern(SlipUnitParameter param) {

        // Returns a whole template as SlipData, so the result has the same shape as a posted slip
        // returned by getGlSlip.
        PatternManager logic = (PatternManager) container.getComponent(PatternManager.class);

        // 伝票取得
        return logic.getGlPattern(param);
    }

    /**
     * APテンプレートデータ取得
     * 
     * @param param 伝票検索条件
     * @return APテンプレートデータ
     */
    @Override
    public SlipData getApPattern(SlipUnitParameter param) {

        PatternManager logic = (PatternManager) container.getComponent(PatternManager.class);

        // 伝票取得
        return logic.getApPattern(param);
    }

    /**
     * ARテンプレートデータ取得
     * 
     * @param param 伝票検索条件
     * @return ARテンプレートデータ
     */
    @Override
    public SlipData getArPattern(SlipUnitParameter param) {

        PatternManager logic = (PatternManager) container.getComponent(PatternManager.class);

        // 伝票取得
        return logic.getArPattern(param);
    }

    /**
     * 仕訳テンプレートデータ登録
     * 
     * @param slip 仕訳データ
     * @throws TException
     */
    @Override
    public void insertPattern(SlipData slip) throws TException {

        // Dispatches on the header type exactly as insertSlip does; an unmatched header still
        // makes slipNo take the manager's current number.
        PatternManager logic = (PatternManager) container.getComponent(PatternManager.class);

        if (slip.getHdr() instanceof GlHeader) {
            // GL仕訳
            logic.insertGlPattern(slip);

        } else if (slip.getHdr() instanceof ApHeader) {
            // AP仕訳
            logic.insertApPattern(slip);

        } else if (slip.getHdr() instanceof ArHeader) {
            // AR仕訳
            logic.insertArPattern(slip);
        }

        // 伝票番号取得
        slipNo = logic.getSlipNo();
    }

    /**
     * 伝票ロック
     * 
     * @param kaiCode 会社コード
     * @param denNo 伝票番号
     * @param usrCode ユーザーコード
     * @param prgID プログラムID
     */
    @Override
    public void lockSlip(String kaiCode, String denNo, String usrCode, String prgID) {

        // Lock and unlock take the same four arguments; a caller that locks with a given company
        // code, slip number, user and program should unlock with the same values.
        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        logic.lockSlip(kaiCode, denNo, usrCode, prgID);
    }

    /**
     * 伝票ロック解除
     * 
     * @param kaiCode 会社コード
     * @param denNo 伝票番号
     * @param usrCode ユーザーコード
     * @param prgID プログラムID
     */
    @Override
    public void unlockSlip(String kaiCode, String denNo, String usrCode, String prgID) {

        SlipManager logic = (SlipManager) container.getComponent(SlipManager.class);

        logic.unlockSlip(kaiCode, denNo, usrCode, prgID);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#setCashFlowSlipAndUpdBalance
     * (java.lang.String, java.util.Map)
     */
    @Override
    public void setCashFlowSlipAndUpdBalance(String strSettleFlag, Map mapCondition) throws Exception {
        // Only the exact string "0" chooses a plain insert; any other value, including null,
        // chooses the company transfer. For example, "1" leads to
        // companyTransAccountInputCashFlow.
        if ("0".equals(strSettleFlag)) {
            insertInputCashFlowSlip(mapCondition);
        } else {
            companyTransAccountInputCashFlow(mapCondition);
        }

        // The caller's map is changed: any existing "denNo" is replaced by the cash-flow slip
        // number. AR balances are then updated before AP balances, and both updates see the same
        // map.
        mapCondition.put("denNo", getStrInputCashFlowDenNo());
        updateArBalanceData(mapCondition);
        updateApBalanceData(mapCondition);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#setTransferSlipAndUpdBalance
     * (java.lang.String, java.util.Map)
     */
    @Override
    public void setTransferSlipAndUpdBalance(String strSettleFlag, Map mapCondition) throws Exception {
        // Same settle-flag rule as the cash-flow variant: "0" inserts and anything else runs the
        // company transfer.
        if ("0".equals(strSettleFlag)) {
            insertTransferSlip(mapCondition);
        } else {
            companyTransAccountTransfer(mapCondition);
        }

        // The transfer slip number overwrites "denNo" in the caller's map before the AR and then
        // the AP balance update.
        mapCondition.put("denNo", getStrTransferDenNo());
        updateArBalanceData(mapCondition);
        updateApBalanceData(mapCondition);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#setApSlipAndUpdBalance
     * (java.lang.String, java.util.Map)
     */
    @Override
    public void setApSlipAndUpdBalance(String strSettleFlag, Map mapCondition) throws Exception {
        // Only "0" inserts the AP slip; every other flag value runs companyTransAccountAp.
        if ("0".equals(strSettleFlag)) {
            insertApSlip(mapCondition);
        } else {
            companyTransAccountAp(mapCondition);
        }

        // "denNo" is replaced with the AP logic's number before the single balance update that
        // follows, so that update works on the slip just written.
        mapCondition.put("denNo", getApStrDenNo());
        updateArBalanceData(mapCondition);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic#setArSlipAndUpdBalance
     * (java.lang.String, java.util.Map)
     */
    @Override
    public void setArSlipAndUpdBalance(String strSettleFlag, Map mapCondition) throws Exception {
        // Only "0" inserts the AR slip; every other flag value runs companyTransAccountAr.
        if ("0".equals(strSettleFlag)) {
            insertArSlip(mapCondition);
        } else {
            companyTransAccountAr(mapCondition);
        }

        // The AR slip number replaces "denNo" in the caller's map before the single balance update
        // that follows.
        mapCondition.put("denNo", getArStrDenNo());
        updateApBalanceData(mapCondition);
    }

}
