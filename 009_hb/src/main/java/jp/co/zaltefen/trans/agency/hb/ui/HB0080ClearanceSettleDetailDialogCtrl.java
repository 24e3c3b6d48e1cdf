/*
 * Drives the detail dialog: it creates the dialog with itself as controller, fills the header from
 * a map, asks the server for detail rows and loads them into the table, and hides the dialog when
 * the return button is pressed. Callers must fill the header and detail before calling show(),
 * because the dialog is modal and show() blocks until disposeDialog hides it.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.io.IOException;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class HB0080ClearanceSettleDetailDialogCtrl extends TAppletClientBase {

    private HB0080ClearanceSettleDetailDialog dialog;

    // 通信処理先
    private static final String TRAGET_SERVLET = "HB0080ClearanceSettleServlet";

    /**
     * @param parent
     */
    public HB0080ClearanceSettleDetailDialogCtrl(Frame parent) {

        // Modal, with this controller passed in so the return button can call disposeDialog.
        dialog = new HB0080ClearanceSettleDetailDialog(parent, true, this);
        // Set after construction, so it replaces the size chosen by pack() inside the dialog.
        dialog.setSize(780, 620);
    }

    /**
     * 画面表示
     */
    void show() {
        dialog.setVisible(true);
    }

    /**
     * ヘッド部初期表示内容
     * 
     * @param map
     * @throws ParseException
     */
    void setHeadValues(Map map) throws ParseException {

        // ObjectDate is read as a year-month-day string and shown as year-month. A value that does
        // not parse throws ParseException to the caller before any other header field is set.
        dialog.tlfMotherShipMonth.setValue(DateUtil.toYMString(DateUtil.toYMDDate((String) map.get("ObjectDate"))));
        dialog.tlfOffice.setValue((String) map.get("OfficeCode"));
        dialog.txtOfficeNotice.setText((String) map.get("OfficeName"));
        dialog.tlfMotherShip.setValue((String) map.get("ShipCode"));
        dialog.txtMotherShipNotice.setText((String) map.get("VesselName"));
        dialog.txtVoy.setValue(map.get("Voyage"));
        dialog.txtEnteringPortPurpose.setValue(map.get("PpName"));
        String strAllDay = Util.avoidNull(map.get("AllDate"));
        dialog.txtEnteringPortDay.setText(Util.avoidNull(strAllDay));
        dialog.txtDepartureDay.setText(Util.avoidNull(map.get("SaiDate")));
    }

    /**
     * 品目部分初期表示内容
     * 
     * @param denNo
     * @param shipCode
     * @throws IOException
     */
    void setDetailValues(String denNo, String shipCode) throws IOException {
        // The request carries four values: the findDetail flag, the logged-in user's company code,
        // the slip number and the ship code.
        String kaiCode = getLoginUserCompanyCode();

        this.addSendValues("flag", "findDetail");
        this.addSendValues("KaiCode", kaiCode);
        this.addSendValues("DenNo", denNo);
        this.addSendValues("ShipCode", shipCode);

        // If the request fails, the error goes to errorHandler with the dialog as parent, and the
        // table keeps its current rows.
        if (!request(TRAGET_SERVLET)) {
            this.errorHandler(dialog);
            return;
        }

        // Each result record (a List) becomes one table row, with values kept in server order.
        // Only position 27, the fee-burden column in the dialog's table, is translated: "0", "1",
        // "2" and "9" map to message words, and any other value, including null, becomes an empty
        // string.
        Vector<Vector> cells = new Vector<Vector>();

        Iterator recordIte = super.getResultList().iterator();
        int row = 0;
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            Vector colum = new Vector();
            int column = 0;
            while (dataIte.hasNext()) {
                if (column == 27) {
                    String strType = (String) dataIte.next();

                    if ("0".equals(strType)) {
                        colum.add(column, getWord("C02231"));
                    } else if ("1".equals(strType)) {
                        colum.add(column, getWord("C00236"));
                    } else if ("2".equals(strType)) {
                        colum.add(column, getWord("C02232"));
                    } else if ("9".equals(strType)) {
                        colum.add(column, getWord("C02233"));
                    } else {
                        colum.add(column, "");
                    }
                } else {
                    colum.add(column, dataIte.next());
                }
                column++;
            }
            // Adding at index row is the same as appending, because row always equals the current
            // size.
            cells.add(row, colum);
            row++;
        }
        setDataList(cells);
    }

    /**
     * サーバから取得した詳細データ設定処理
     * 
     * @param cells
     */
    void setDataList(Vector cells) {
        // スプレッドシートに表示
        JCVectorDataSource ds = (JCVectorDataSource) dialog.ssClearanceSettleList.getDataSource();
        // The cells are replaced first, then the row count is set to match, so every fetched row
        // is shown. An empty result leaves zero rows.
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        dialog.ssClearanceSettleList.setDataSource(ds);
    }

    /**
     * 画面を閉じる
     */
    void disposeDialog() {
        // Only hides the dialog, which lets a blocked show() return. The dialog object stays with
        // this controller.
        dialog.setVisible(false);
    }
}
