/*
 * Fills a reference dialog for one slip from two requests to the same servlet. setHeadValues sends
 * "findRefer" and copies the first result row into the header fields. setDetailValues sends
 * "findDetail", loads the rows into the grid and sums their amounts into the detail total. The
 * list panel calls both with the slip number, then show.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Frame;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振替仕訳承認参照画面
 */
public class HB0060TransactionApproveReferDialogCtrl extends TAppletClientBase {

    /** 参照ダイアログ */
    private HB0060TransactionApproveReferDialog dialog;

    private static final String TRAGET_SERVLET = "HB0060TransactionApproveServlet";

    /**
     * コンストラクタ
     *
     * @param parent 親フレーム
     */
    HB0060TransactionApproveReferDialogCtrl(Frame parent) {
        // The dialog is built once per controller, at a fixed 810 by 540 size.
        dialog = new HB0060TransactionApproveReferDialog(parent, true, this);
        dialog.setSize(810, 540);
        dialog.setLangMessageID("C01647");// 参照
    }

    /**
     * ダイアログ表示
     */
    void show() {
        dialog.setVisible(true);
    }

    /**
     * 伝票ヘッダ情報を取得し、画面に設定する
     *
     * @param denNo 伝票番号
     * @param syuCode 伝票種類コード
     * @throws IOException
     * @throws ParseException
     */
    void setHeadValues(String denNo, String syuCode) throws IOException, ParseException {
        String kaiCode = getLoginUserCompanyCode();

        addSendValues("flag", "findRefer");
        addSendValues("KaiCode", kaiCode);
        addSendValues("DenNo", denNo);

        boolean success = request(TRAGET_SERVLET);
        if (!success) {
            errorHandler(dialog);
        }
        List list = this.getResultList();

        // Only the first result row is read; with no rows, every header field keeps its previous
        // value.
        if (list.size() > 0) {
            String appDate = (String)((List) list.get(0)).get(0);
            // An empty date string clears the date field instead of being parsed.
            if (!"".equals(appDate)) {
                // 起票日(ヘッダ)
                dialog.dtAppropriateDate.setValue(DateUtil.toYMDDate((String) ((List) list.get(0)).get(0)));
                
            } else {
                dialog.dtAppropriateDate.setValue(null);
            }
            // 伝票番号(ヘッダ)
            dialog.ctrlNumber.setValue((String) ((List) list.get(0)).get(1));
            // 相手先コード(ヘッダ)
            dialog.txtCustomerCode.setValue(((List) list.get(0)).get(2));
            // 相手先略称(ヘッダ)
            dialog.txtCustomerAbbreviatedName.setValue(((List) list.get(0)).get(3));
            // 条件科目
            dialog.txtConditionAccountCode.setValue(((List) list.get(0)).get(4));
            dialog.txtConditionAccountName.setValue(((List) list.get(0)).get(5));
            // 通貨
            dialog.txtCurrencyCode.setValue(((List) list.get(0)).get(6));
            // 通貨レート
            String value = ((String) ((List) list.get(0)).get(7));
            if (value != null) {
                value = value.replace(",", "");
            }
            dialog.numCurrencyRate.setValue(value);
            // (通貨)金額
            value = ((String) ((List) list.get(0)).get(8));
            if (value != null) {
                value = value.replace(",", "");
            }
            dialog.numBalanceAmount.setValue(value);
            // 邦貨換算額
            value = ((String) ((List) list.get(0)).get(9));
            if (value != null) {
                value = value.replace(",", "");
            }
            dialog.numJapaneseCurrencyTranslate.setValue(value);
            // 概要コード(ヘッダ)
            dialog.txtOutLineCode.setValue(((List) list.get(0)).get(10));
            // 概要(ヘッダ)
            dialog.txtOutLine.setValue(((List) list.get(0)).get(11));
            // 計上日
            String dateBalanceDate = "";
            dateBalanceDate = ((String) ((List) list.get(0)).get(12));
            // The posting date follows the same rule: an empty string clears the field, anything
            // else is parsed as a date.
            if (!"".equals(dateBalanceDate)) {
                dialog.dtBalanceDate.setValue(DateUtil.toYMDDate(dateBalanceDate));
            } else {
                dialog.dtBalanceDate.setValue(null);
            }
            // 伝票種類のセット
            dialog.ctrlSlipType.setValue(syuCode);
        }
    }

    /**
     * 伝票明細を取得し、グリッドと明細合計を設定する
     *
     * @param denNo 伝票番号
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    void setDetailValues(String denNo) throws IOException {

        String kaiCode = getLoginUserCompanyCode();

        addSendValues("flag", "findDetail");
        addSendValues("KaiCode", kaiCode);
        addSendValues("DenNo", denNo);

        boolean success = request(TRAGET_SERVLET);
        if (!success) {
            errorHandler(dialog);
        }

        Vector<Vector> cells = new Vector<Vector>();

        Iterator recordIte = super.getResultList().iterator();
        int row = 0;
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            Vector<Object> colum = new Vector<Object>();

            // 列番号
            int column = 0;
            while (dataIte.hasNext()) {
                colum.add(column, dataIte.next());
                column++;
            }
            cells.add(row, colum);
            row++;
        }

        dialog.setDataList(cells);
        
        TableDataModel model = dialog.ssJournal.getDataSource();
        
        // 明細合計の計算
        BigDecimal detail = new BigDecimal(0);
        // Column 13 is summed with commas removed and blank cells skipped. For example, "1,000",
        // "" and "2,500" give 3500.
        for (int i=0; i < model.getNumRows(); i++) {
            String kin = Util.avoidNull(model.getTableDataItem(i, 13));
            kin = kin.replaceAll(",", "");
            if (!"".equals(kin)) {
                detail = detail.add(new BigDecimal(kin));
            }
        }
        
        dialog.numDetailTotal.setValue(detail.toString());
    }
    
    /**
     * ダイアログ破棄
     */
    void disposeDialog() {
        // The dialog is only hidden, not disposed.
        dialog.setVisible(false);
    }
}
