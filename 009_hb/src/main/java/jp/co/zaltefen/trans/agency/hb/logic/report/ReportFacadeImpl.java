/*
 * Builds the binary spreadsheet reports offered by ReportFacade. Each method creates a layout
 * object for the current language, fetches rows from a facade looked up in the S2Container, hands
 * the list to the layout and returns the layout's bytes. The language set by setLanguage is held
 * on the instance and passed to every layout constructor, so it must be set before a report call,
 * and it applies to every later call on the same instance. The list reports other than the
 * output-data list reject empty or oversized results with message-coded TException warnings before
 * any rows are written. In the methods wrapped in try, an IOException raised while building is
 * rethrown as TException.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.logic.info.InformationFacade;
import jp.co.zaltefen.trans.agency.hb.logic.transaction.TransactionFacade;
import jp.co.zaltefen.trans.common.except.TException;

import org.seasar.framework.container.S2Container;

/**
 * 帳票ロジック
 */
public class ReportFacadeImpl implements ReportFacade {

    /** 前受入力 */
    private static final String ADVANCE_INPUT = "AdvanceInput";

    /** 支払入力 */
    private static final String PAYMENT_INPUT = "PaymentInput";

    /** 代理店入力 */
    private static final String AGENCY_INPUT = "AgencyRevenueInput";

    /** 諸掛振替入力 */
    private static final String EXPENSE_INPUT = "ExpenseTransferInput";

    /** 言語 */
    private String lang;

    /** コンテナ */
    private S2Container container;

    /**
     * コンストラクタ
     * @param container
     */
    public ReportFacadeImpl(S2Container container) {
        // The container is kept for the object's lifetime and queried on each report call, so
        // components are resolved at call time, not at construction.
        this.container = container;
    }

    public void setLanguage(String lang) {
        // Stored without checks, so null or any other string reaches the layout constructors of
        // every later report call.
        this.lang = lang;
    }

    /**
     * @see jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade#transactionReport(String,java.util.Map)
     */
    public byte[] transactionReport(String flg, Map<String,Object> map) throws TException {

        // The flag selects one of four slip list layouts by an exact, case-sensitive match against
        // the constants above, and each layout is built with false as its second argument.
        TranscationLayout slipLayout = null ;

        // 前受入力
        if (ADVANCE_INPUT.equals(flg)){
            slipLayout = new AdvanceInputListReport(lang, false);
        }
        // 支払入力
        else if(PAYMENT_INPUT.equals(flg)){
            slipLayout = new PaymentInputListReport(lang, false);
        }
        // 代理店入力
        else if(AGENCY_INPUT.equals(flg)){
            slipLayout = new AgencyRevenueInputReport(lang, false);
        }
        // 諸掛振替入力
        else if(EXPENSE_INPUT.equals(flg)){
            slipLayout = new ExpenseTransferInputReport(lang, false);
        }

        // The chosen layout renders the map into bytes itself; this method does no data lookup of
        // its own.
        return slipLayout.getPDFData(map);

    }

    /**
     * @see jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade#getAdjustmentOutputReport(java.util.Map)
     */
    public byte[] getAdjustmentOutputReport(Map<String,Object> map) throws TException {

        try {
            AdjustmentOutputReport layout = new AdjustmentOutputReport(lang);

            TransactionFacade facade =
                    (TransactionFacade) container.getComponent(TransactionFacade.class);

            // The same map serves first as the search condition and then, below, as the source of
            // the two check flags.
            List list = facade.searchTransaction(map);

            // Both flags are cast to String, so a non-String value under TaxCheck or TekCheck
            // raises ClassCastException, while a missing key gives null, which is passed on as is.
            String taxChecked = (String) map.get("TaxCheck");
            String tekChecked = (String) map.get("TekCheck");

            layout.createReport(list, taxChecked, tekChecked);

            return layout.getBinary();
        } catch (IOException e) {
            // Only IOException is caught here; TException and runtime exceptions from the search
            // or the layout propagate unchanged.
            throw new TException(e);
        }

    }

    /**
     * @see jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade#getClearanceSettleReport(java.util.Map)
     */
    public byte[] getClearanceSettleReport(Map<String,Object> map) throws TException {

        try {
            ClearanceSettleReport layout = new ClearanceSettleReport(lang);

            TransactionFacade facade =
                    (TransactionFacade) container.getComponent(TransactionFacade.class);

            // Rows come from findClearance rather than searchTransaction, and the list goes to the
            // layout without a size check.
            List list = facade.findClearance(map);

            layout.createReport(list);
            return layout.getBinary();
        } catch (IOException e) {
            throw new TException(e);
        }

    }

    public byte[] getOutputDataListReport(String USER, Map<String,Object> map) throws TException {

        try {
            OutputDataListReport layout = new OutputDataListReport(lang);

            InformationFacade facade =
                (InformationFacade) container.getComponent(InformationFacade.class);

            // The result list is passed to the layout whatever its size, with no zero-row or
            // row-limit test.
            List list = facade.find(USER, map);

            layout.createReport(list);
            return layout.getBinary();
        } catch (IOException e) {
            throw new TException(e);
        }

    }

    /**
     * @see jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade#getMotherShipEntryReport(String,java.util.Map)
     */
    public byte[] getMotherShipEntryReport(String USER, Map<String,Object> map) throws TException {

        try {

            MotherShipEntryReport layout = new MotherShipEntryReport(lang);

            InformationFacade facade =
                (InformationFacade) container.getComponent(InformationFacade.class);

            // All eight list reports make this same find call with the user code and screen map;
            // only the layout class differs between them.
            List list = facade.find(USER, map);

            // Bounds are checked before createReport, so a rejected result writes no rows: an
            // empty list ends with W00100, a 65534-row list passes, and 65535 or more ends with
            // W00213.
            if (list.size() < 1) {
                // 対象データはありません
                throw new TException("W00100");
            } else if (list.size() >= 65535) {
                // データ件数が多すぎるため処理を終了します
                throw new TException("W00213");
            }

            layout.createReport(list);

            return layout.getBinary();

        } catch (IOException e) {
            // Warning TExceptions thrown inside the try are not caught by this clause and reach
            // the caller with their message codes intact.
            throw new TException(e);
        }

    }

    /**
     * @see jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade#getShipMasterReport(String,java.util.Map)
     */
    public byte[] getShipMasterReport(String USER, Map<String,Object> map) throws TException {

        try {
            ShipMasterReport layout = new ShipMasterReport(lang);

            InformationFacade facade =
                (InformationFacade) container.getComponent(InformationFacade.class);

            List list = facade.find(USER, map);

            // Same bounds as the mother-ship list: zero rows gives W00100 and 65535 or more gives
            // W00213.
            if (list.size() < 1) {
                // 対象データはありません
                throw new TException("W00100");
            } else if (list.size() >= 65535) {
                // データ件数が多すぎるため処理を終了します
                throw new TException("W00213");
            }

            layout.createReport(list);
            return layout.getBinary();

        } catch (IOException e) {
            throw new TException(e);
        }

    }

    /**
     * @see jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade#getOfficeMasterReport(String,java.util.Map)
     */
    public byte[] getOfficeMasterReport(String USER, Map<String,Object> map) throws TException {

        try {
            OfficeMasterReport layout = new OfficeMasterReport(lang);

            InformationFacade facade =
                (InformationFacade) container.getComponent(InformationFacade.class);

            List list = facade.find(USER, map);

            if (list.size() < 1) {
                // 対象データはありません
                throw new TException("W00100");
            } else if (list.size() >= 65535) {
                // データ件数が多すぎるため処理を終了します
                throw new TException("W00213");
            }

            layout.createReport(list);
            return layout.getBinary();

        } catch (IOException e) {
            throw new TException(e);
        }

    }

    /**
     * @see jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade#getPortMasterReport(String,java.util.Map)
     */
    public byte[] getPortMasterReport(String USER, Map<String,Object> map) throws TException {

        try {
            PortMasterReport layout = new PortMasterReport(lang);

            InformationFacade facade =
                (InformationFacade) container.getComponent(InformationFacade.class);

            List list = facade.find(USER, map);

            if (list.size() < 1) {
                // 対象データはありません
                throw new TException("W00100");
            } else if (list.size() >= 65535) {
                // データ件数が多すぎるため処理を終了します
                throw new TException("W00213");
            }

            // Reached only when the list holds between 1 and 65534 entries.
            layout.createReport(list);
            return layout.getBinary();

        } catch (IOException e) {
            throw new TException(e);
        }

    }

    /**
     * @see jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade#getUsrctlMasterReport(String,java.util.Map)
     */
    public byte[] getUsrctlMasterReport(String USER, Map<String,Object> map) throws TException {

        try {
            UsrctlMasterReport layout = new UsrctlMasterReport(lang);

            InformationFacade facade =
                (InformationFacade) container.getComponent(InformationFacade.class);

            List list = facade.find(USER, map);

            if (list.size() < 1) {
                // 対象データはありません
                throw new TException("W00100");
            } else if (list.size() >= 65535) {
                // データ件数が多すぎるため処理を終了します
                throw new TException("W00213");
            }

            // Each entry must be a UsrctlMaster for this layout, since createReport casts every
            // element.
            layout.createReport(list);
            return layout.getBinary();

        } catch (IOException e) {
            throw new TException(e);
        }

    }

    /**
     * @see jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade#getEnteringPortMasterReport(String,java.util.Map)
     */
    public byte[] getEnteringPortMasterReport(String USER, Map<String,Object> map) throws TException {

        try {
            EnteringPortMasterReport layout = new EnteringPortMasterReport(lang);

            InformationFacade facade =
                (InformationFacade) container.getComponent(InformationFacade.class);
            List list = facade.find(USER, map);

            if (list.size() < 1) {
                // 対象データはありません
                throw new TException("W00100");
            } else if (list.size() >= 65535) {
                // データ件数が多すぎるため処理を終了します
                throw new TException("W00213");
            }

            layout.createReport(list);
            return layout.getBinary();

        } catch (IOException e) {
            throw new TException(e);
        }

    }

    /**
     * @see jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade#getAgencyAccountReport(String,java.util.Map)
     */
    public byte[] getAgencyAccountReport(String USER, Map<String,Object> map) throws TException {

        try {
            AgencyAccountReport layout = new AgencyAccountReport(lang);

            InformationFacade facade =
                (InformationFacade) container.getComponent(InformationFacade.class);
            // The lookup and bounds match the other master lists; only AgencyAccountReport's
            // layout differs.
            List list = facade.find(USER, map);

            if (list.size() < 1) {
                // 対象データはありません
                throw new TException("W00100");
            } else if (list.size() >= 65535) {
                // データ件数が多すぎるため処理を終了します
                throw new TException("W00213");
            }

            layout.createReport(list);
            return layout.getBinary();

        } catch (IOException e) {
            throw new TException(e);
        }

    }

}
