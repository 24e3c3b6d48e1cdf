/*
 * Drives a list screen for the segment master records of the logged-in user's company. It fetches
 * a code range from MPC0110SegmentDivision2MasterServlet into a seven-column table, opens an edit
 * dialog for insert, update and copy, deletes the current row, and requests a report download.
 * Every server call follows the same sequence: addSendValues entries are queued, request sends
 * them, and getResultList is read only after request succeeds. After a save, modifySpreadRow
 * fetches just the saved code again and splices it into the cells the table already holds, rather
 * than reloading the whole range. The label knrName is fetched once at construction and prefixes
 * the column headers, the lookup buttons and the report.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Each table row holds the company code in column 0, the segment code in column 1, the knrName,
 * knrName_S and knrName_K values in columns 2 to 4, and the start and end dates in columns 5 and
 * 6.
 */
public class MPC0110SegmentDivision2MasterListPanelCtrl extends
		TPanelCtrlBase {

    private static final String PROGRAM_ID = "MPC0110";

	private static final String TARGET_SERVLET = "MPC0110SegmentDivision2MasterServlet";

	private MPC0110SegmentDivision2MasterListPanel panel;

	/**
	 * Mode flags for modifySpreadRow and setModifyCell: 0 appends the refetched record as a new
	 * last row, and UPD_KBN (1) overwrites the current row.
	 */
	private static int INSERT_KBN = 0;

	private static int UPD_KBN = 1;
	
	/**
	 * Set by refresh to the number of rows loaded.
	 */
	private int recordCount = 0;

    /**
     * カラム名設定
     */
    public String[] columnName;

    /**
     * Set by companyControl from column 7 of the company policy result, and forced to "0" when the
     * policy has no usable setting.
     */
    private String knrKbn;
	
    private String knrName;

    /** 参照コントローラ */
    private REFDialogCtrl ref1;

    /** 参照コントローラ */
    private REFDialogCtrl ref2;
    
	public MPC0110SegmentDivision2MasterListPanelCtrl() {

		// companyControl must run before the header array is built, because each prefixed header
		// is knrName followed by a word.
		knrName = companyControl();
		
		// The header order matches the cell columns, so index 5 and index 6 are the date columns
		// that are reformatted and centred.
		columnName = new String[]{"C00596", knrName + this.getWord("C00174"),
				knrName + this.getWord("C00518"),
				knrName + this.getWord("C00548"),
				knrName + this.getWord("C00160") ,
                "C00055",
                "C00261"};
		try {
			panel = new MPC0110SegmentDivision2MasterListPanel(this);
		} catch (Exception e) {
			this.errorHandler(panel.getParentFrame(), e, "E00010");
		}

		// init is deferred to the event queue, so the lookup controllers and listeners are
		// attached on the Swing thread after the panel has been built.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				init();
			}
		});
	}

	/**
	 * パネルを返す
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}
	
	/**
	 * 新規登録Dialogを表示する
	 */
	void insert() {
		try {
			MPC0110SegmentDivision2MasterEditDialogCtrl dialog = new MPC0110SegmentDivision2MasterEditDialogCtrl(
					panel.getParentFrame(), "C01698");
			dialog.show();
			// isSettle is false when the dialog is closed without confirming; in that case nothing
			// is sent and the table is left unchanged.
			if (!dialog.isSettle()) {
				return;
			}
			// modify throws TRequestException when the save request fails, so the row refetch
			// below only runs after a successful insert.
			modify(dialog.getDataList(), true);
			// The knrCode returned by the dialog is the key that is refetched and appended as the
			// new last row.
			modifySpreadRow(dialog.getDataList().get("knrCode").toString(), INSERT_KBN);

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}
	
	/**
	 * 編集Dialogを表示する
	 */
	void update() {
		try {
			MPC0110SegmentDivision2MasterEditDialogCtrl dialog = new MPC0110SegmentDivision2MasterEditDialogCtrl(
					panel.getParentFrame(), "C00977");
			// Prefills the dialog from the current row, with the dates passed as Date objects
			// parsed from the displayed strings.
			Map map = getSelectedRecord();
			dialog.setValues(map);
			dialog.show();
			if (!dialog.isSettle()) {
				return;
			}
			modify(dialog.getDataList(), false);
			// UPD_KBN makes setModifyCell overwrite the current row in place instead of appending.
			modifySpreadRow(dialog.getDataList().get("knrCode").toString(), UPD_KBN);
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * コピーDialogを表示する
	 */
	public void copy() {

		try {
			
			MPC0110SegmentDivision2MasterEditDialogCtrl dialog = new MPC0110SegmentDivision2MasterEditDialogCtrl(
					panel.getParentFrame(), "C01738");
			Map map = getSelectedRecord();
			dialog.setValues(map);
			dialog.show();
			if (!dialog.isSettle()) {
				return;
			}
			// A copy is saved as an insert under whatever code the dialog returns, then appended
			// like a new record.
			modify(dialog.getDataList(), true);
			modifySpreadRow(dialog.getDataList().get("knrCode").toString(), INSERT_KBN);

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 再取得
	 * 
	 * @param krnCode
	 * @param updKbn
	 * @throws IOException
	 * @throws TRequestException
	 */	
	private void modifySpreadRow(String krnCode, int updKbn) throws TRequestException, IOException {
		   // データを再取得
        Vector<Vector> cells = setModifyCell(krnCode, updKbn);
        // 編集前行を取得
        TTable ssPanelSpread = panel.ssJournal;
        // The current row is read before setDataList replaces the data source, so an update can
        // reselect and scroll back to that same row.
        int row = ssPanelSpread.getCurrentRow();
        // データリストを再設定
        setDataList(cells);
        // データを再設定
        if (cells.size() == 0) {
            // 行選択を解除
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            if (updKbn == INSERT_KBN) {
                if (cells.size() != 1) {
    				// Example: with 5 rows after the insert, lastRow is 4, and with a row height
    				// of 20 pixels the vertical scrollbar is set to 80 to bring the new row into
    				// view. The height of the previously current row is used for every row.
    				int lastRow = cells.size() - 1;
                    // 追加した場合、選択行を最後に設定
                    selectSpreadRow(lastRow);
                    // スプレッドの表示位置調整
                    ssPanelSpread.getVertSB().setValue(lastRow
                            * ssPanelSpread.getPixelHeight(row));
                } else {
                    // 0行目を選択
                    selectSpreadRow(0);
                }
				
			} else if (updKbn == UPD_KBN) {
				// 選択行を選択
				selectSpreadRow(row);
				// スプレッドの表示位置調整
                ssPanelSpread.getVertSB().setValue(row
                        * ssPanelSpread.getPixelHeight(row));
            }
            // After any non-empty reload, horizontal scrolling returns to the first column.
            ssPanelSpread.getHorizSB().setValue(0);
        }
        // ボタン制御
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}
    
    /**
     * データセット
     * 
     * @param knrCode
     * @param updKbn
     */
    private Vector<Vector> setModifyCell(String knrCode, int updKbn) throws IOException, TRequestException {

        // The range begin and range end are both the saved code, so the find asks for that one
        // code.
        String kaiCode = getLoginUserCompanyCode();

        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("beginKnrCode", Util.avoidNull(knrCode));
        addSendValues("endKnrCode", Util.avoidNull(knrCode));

        // A failed request throws and leaves the table untouched; insert, update and copy then
        // report E00009.
        if (!request(TARGET_SERVLET)) {
            throw new TRequestException();
        }

        // テーブルモデル取得
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal
                .getDataSource();
        // 現在の行列を保持
        Vector<Vector> cells = modifyDs.getCells();
        // データセット
        Iterator recordIte = getResultList().iterator();
        // An empty result shows a warning and leaves the rows as they are.
        if (!recordIte.hasNext()) {
            showMessage(panel, "W00084", getWord("C10307") + getWord("C00500"));
            panel.ctrlBeginSegment.requestTextFocus();
            return cells;
        }

        // Result columns go into the same positions as in refresh, so columns 5 and 6 are the
        // dates.
        Vector record = new Vector();
        int row = 0;
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            int column = 0;
            while (dataIte.hasNext()) {
                record.add(column, dataIte.next());
                column++;
            }
            // Dates come back as strings and are parsed and reformatted into the year-month-day
            // display form. A value that fails to parse is shown as "(Error)" instead of aborting
            // the whole load.
            try {
            	// 開始日
            	record.set(5, DateUtil.toYMDString(DateUtil.toYMDDate((String) record
            			.get(5))));
            } catch (ParseException ex) {
            	// 開始日
            	record.set(5, "(Error)");
            }
            try {
            	// 終了日
            	record.set(6, DateUtil.toYMDString(DateUtil.toYMDDate((String) record
            			.get(6))));
            } catch (ParseException ex) {
                record.set(6, "(Error)");
            }
            row++;
        }

        // INSERT_KBN appends at the end, which matches the last-row selection in modifySpreadRow.
        // UPD_KBN replaces the table's current row, so that row must still be the one the dialog
        // was opened on.
        if (updKbn == INSERT_KBN) {
            cells.add(cells.size(), record);
        }else if (updKbn == UPD_KBN) {
            cells.set(panel.ssJournal.getCurrentRow(),record);
        }

        return cells;
    }
	
    /**
     * 検索
     */
    boolean find() {
        try {
       
            // Util.isSmallerThen decides whether the begin and end codes form an acceptable range.
            // When it fails, W00036 is shown, focus returns to the begin field, and no request is
            // sent.
            if(!Util.isSmallerThen(
            		panel.ctrlBeginSegment.getValue(),panel.ctrlEndSegment.getValue())){
    	        super.showMessage(panel, "W00036", "");
    	        panel.ctrlBeginSegment.requestTextFocus();
    	        return false;
    	    }

            // refresh returns false both for a failed request and for an empty result.
            return refresh();

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
            return false;
        }
    }

    /**
     * 初期化
     */
    void init() {

        // 開始コード
        ref1 = new REFDialogCtrl(panel.ctrlBeginSegment, panel.getParentFrame());
        // Both lookup controllers query the same servlet as the list and use knrName as their
        // prefix.
        ref1.setTargetServlet(TARGET_SERVLET);
        ref1.setTitleID(getWord("C10010") + getWord("C00500"));
        ref1.setPrefixID(knrName);
        ref1.setShowsMsgOnError(false);
        // 会社コード受け渡し
        ref1.setREFListener(new REFAdapter() {

            /**
             * @see jp.co.zaltefen.trans.common.gui.TREFListener#primaryKeysAppending()
             */
            public Map primaryKeysAppending() {

                // Each lookup sends the company code plus the text of the opposite range field
                // (endCode here, beginCode for the end field), so the server receives the other
                // bound with every search.
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                keys.put("endCode", panel.ctrlEndSegment.getField().getText());

                return keys;
            }
        });
        // On commit, the verifier refreshes the name shown for the typed code and always returns
        // true, so focus is never held in the field.
        panel.ctrlBeginSegment.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                ref1.refreshName();
                return true;
            }
        });

        // 終了コード
        ref2 = new REFDialogCtrl(panel.ctrlEndSegment, panel.getParentFrame());
        ref2.setTargetServlet(TARGET_SERVLET);
        ref2.setTitleID(getWord("C10010") + getWord("C00500"));
        ref2.setPrefixID(knrName);
        ref2.setShowsMsgOnError(false);
        // 会社コード受け渡し
        ref2.setREFListener(new REFAdapter() {

            /**
             * @see jp.co.zaltefen.trans.common.gui.TREFListener#primaryKeysAppending()
             */
            public Map primaryKeysAppending() {

                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                keys.put("beginCode", panel.ctrlBeginSegment.getField().getText());

                return keys;
            }
        });
        panel.ctrlEndSegment.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                ref2.refreshName();
                return true;
            }
        });


		// delete asks for confirmation itself, so the listener only calls it.
		panel.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ev) {

				delete();
			}
		});

        // プレフィックス・IDを設定
        //判定の結果から得た設定名称
        panel.ctrlBeginSegment.getButton().setText(knrName);
        panel.ctrlEndSegment.getButton().setText(knrName);
        
    	// Copy, delete and edit act on the current row, so they stay disabled until setDataList or
    	// lockBtn enables them after a load.
    	panel.btnCopy.setEnabled(false);
    	panel.btnDelete.setEnabled(false);
    	panel.btnEdit.setEnabled(false);
    }

	/**
	 * 再取得
	 *
	 * @throws IOException
	 */
	private boolean refresh() throws IOException {

		boolean bool = true;

		addSendValues("flag", "find");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("beginKnrCode", Util.avoidNull(panel.ctrlBeginSegment
				.getValue()));
		addSendValues("endKnrCode", Util.avoidNull(panel.ctrlEndSegment
				.getValue()));

		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
			return false;
		}

		// A fresh cells vector replaces the whole table, unlike modifySpreadRow, which edits the
		// existing vector.
		Vector cells = new Vector();

		Iterator recordIte = getResultList().iterator();

		int row = 0;

		while (recordIte.hasNext()) {

			Iterator dataIte = ((List) recordIte.next()).iterator();

			// Creating a new record for each result row keeps the rows independent inside the
			// cells vector.
			Vector record = new Vector();
			int column = 0;
			while (dataIte.hasNext()) {
				record.add(column, dataIte.next());
				column++;
			}

			// Uses the same date normalisation as setModifyCell, with "(Error)" for a value that
			// cannot be parsed.
			try {
					// 開始日
					record.set(5, DateUtil.toYMDString(DateUtil.toYMDDate((String) record
							.get(5))));
			} catch (ParseException ex) {
					// 開始日
					record.set(5, "(Error)");
			}
			try {
					// 終了日
					record.set(6, DateUtil.toYMDString(DateUtil.toYMDDate((String) record
							.get(6))));
			} catch (ParseException ex) {
					record.set(6, "(Error)");
			}

			cells.add(row, record);
            row++;
		}

		// setDataList runs even for an empty result, which clears the table and disables the row
		// buttons.
		setDataList(cells);

		recordCount = cells.size();

		// 0件か否か
		bool = recordCount > 0;

		// Example: a range with no records gives recordCount 0, so W00084 is shown with the C10307
		// and C00500 words joined, and focus moves to the begin field.
		if(!bool){
		    showMessage(panel, "W00084", getWord("C10307") + getWord("C00500"));
            panel.ctrlBeginSegment.requestTextFocus();
        }

		return bool;
	}

	/**
	 * Spreadのデータセット
	 * 
	 * @param cells
	 */
	private void setDataList(Vector cells) {

		// データを設定
		// テーブルモデルに一度データをセット
		panel.ds.setCells(cells);
		// The row count is set explicitly alongside the cells so that the data source and the
		// table agree on the number of rows.
		panel.ds.setNumRows(cells.size());
		// テーブルにテーブルモデルをセット
		panel.ssJournal.setDataSource(panel.ds);

		// センタリングする為のモデル作成
		CellStyleModel defaultStyle = panel.ssJournal.getDefaultCellStyle();
		// The centred style is copied from the table's default style, so only the alignment
		// differs.
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(JLabel.CENTER);
		// Spread部分にカラムごとにセルモデルを入れる 横位置（全行）
		panel.ssJournal.setCellStyle(-997, 5, centerStyle);
		// Columns 5 and 6 hold the dates, so both are centred for every row.
		panel.ssJournal.setCellStyle(-997, 6, centerStyle);

		// データ存在チェック
		panel.btnCopy.setEnabled(cells.size() > 0);
		panel.btnDelete.setEnabled(cells.size() > 0);
		panel.btnEdit.setEnabled(cells.size() > 0);
	}

	/**
	 * Spreadから選択行のレコードを取得
	 * 
	 * @return Map 選択行のレコード
	 * @throws ParseException
	 */
	private Map getSelectedRecord() throws ParseException {

		// The keys match those the edit dialog returns and modify sends. The date columns are
		// parsed back into Date objects because modify casts them to Date and formats them with
		// toYMDHMSString.
		int nomRow = panel.ssJournal.getCurrentRow();
		// テーブルモデル取得
		TableDataModel model = panel.ssJournal.getDataSource();

		Map map = new HashMap();

		map.put("knrCode", model.getTableDataItem(nomRow, 1));
		map.put("knrName", model.getTableDataItem(nomRow, 2));
		map.put("knrName_S", model.getTableDataItem(nomRow, 3));
		map.put("knrName_K", model.getTableDataItem(nomRow, 4));
		map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(
				nomRow, 5)));
		map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(
				nomRow, 6)));

		return map;
	}
	
	/**
	 * 修正・変更
	 * 
	 * @param map
	 * @param isInsert
	 * @throws IOException
	 */
	private void modify(Map map, boolean isInsert) throws IOException, TRequestException {

		//mapに関連する情報を 追加する
		addSendValues("flag", isInsert ? "insert" : "update");
		// The flag chooses insert or update on the servlet, and a copy is sent as insert. strDate
		// and endDate must be Date objects in the map, since they are cast before formatting.
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("knrCode", (String) map.get("knrCode"));
		addSendValues("knrName", (String) map.get("knrName"));
		addSendValues("knrName_S", (String) map.get("knrName_S"));
		addSendValues("knrName_K", (String) map.get("knrName_K"));
		addSendValues("strDate", DateUtil.toYMDHMSString((Date) map
				.get("strDate")));
		addSendValues("endDate", DateUtil.toYMDHMSString((Date) map
				.get("endDate")));
        // prgID sends this program's id, MPC0110, with every save.
        addSendValues("prgID", PROGRAM_ID);

		// A failed save is thrown, so insert, update and copy report it and do not redraw the row.
		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}
	}

	/**
	 * 削除
	 *
	 */
	void delete() {

        // Nothing is sent unless the user confirms Q00016.
        if (showConfirmMessage(panel, "Q00016", "")) {
            try {
                // 選択された行を取得
                int nomRow = panel.ssJournal.getCurrentRow();

                // テーブルモデル取得
                TableDataModel model = panel.ssJournal.getDataSource();

                // The company code is read from column 0 of the row rather than from the login, so
                // the row's own key identifies the record to delete.
                String kaiCode = (String) model.getTableDataItem(nomRow,0);
                String knrCode = (String) model.getTableDataItem(nomRow,1);
                //	他のサーブレットを利用でき、値の受け渡しも可能にするAPI
                addSendValues("flag", "delete");
                addSendValues("kaiCode", kaiCode);
                addSendValues("knrCode", knrCode);

                // The row is removed locally only after the server reports success; the list is
                // not fetched again.
                if (request(TARGET_SERVLET)) {
                    deleteSpreadRow();
                } else {
                    errorHandler(panel);
                }
            } catch (IOException e) {
                errorHandler(panel, e, "E00009");
            }
        }
    }
	
    /**
     * Spreadのレコード削除
     * 
     */
    private void deleteSpreadRow() {

        int row = panel.ssJournal.getCurrentRow();

        // テーブルモデル取得
        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal
                .getDataSource();
        // 現在の行列を保持
        Vector<Vector> cells = (Vector) deleteDs.getCells();
        // 指定行を取得
        Vector rowData = cells.get(row);
        cells.remove(rowData);

        // The edited cells and the new row count are written back and the data source is set
        // again, so the table redraws without the row.
        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());
        panel.ssJournal.setDataSource(deleteDs);
        // After a delete, the selection goes to the first row and both scrollbars go to the start,
        // not to the neighbour of the deleted row. An empty table has its selection cleared
        // instead.
        if (cells.size() == 0) {
            // 行選択を解除
            panel.ssJournal.setRowSelection(-999, 0);
        } else {
            selectSpreadRow(0);
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }
        // ボタン制御
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * スプレッドの選択制御
     * 
     * @param row
     */
    private void selectSpreadRow(int row) {
        // Selects a single row and moves the current cell to its column 0, which getCurrentRow
        // later reads for edit, copy and delete.
        panel.ssJournal.setRowSelection((row), (row));
        panel.ssJournal.setCurrentCell(row, 0);
    }
    
	/**
	 * ボタン制御
	 */
	void lockBtn(boolean boo) {
		// Called with whether the table has any rows, and toggles the three row buttons together.
		panel.btnDelete.setEnabled(boo);
		panel.btnEdit.setEnabled(boo);
		panel.btnCopy.setEnabled(boo);
	}
	
	/**
	 * 　Excel 出力
	 */
	void outptExcel() {

        // Q00011 must be confirmed before anything is sent.
        if (!showConfirmMessage(panel, "Q00011", "")) {
            return;
        }

		try {
		    // Focus moves to the begin field before the range values are read.
		    panel.ctrlBeginSegment.getField().requestFocus();
			Map params = new HashMap();
			params.put("flag", "report");
			params.put("langCode",getLoginLanguage());
			// escapeJava turns the label into a Java-escaped string, with non-ASCII characters
			// written as backslash-u sequences, before it is sent as a parameter.
			params.put("prefixID", StringEscapeUtils.escapeJava(knrName));

			params.put("kaiCode", getLoginUserCompanyCode());
			// Unlike refresh, the begin and end codes are sent exactly as the fields return them,
			// without Util.avoidNull.
			params.put("beginKnrCode", panel.ctrlBeginSegment.getValue());
			params.put("endKnrCode", panel.ctrlEndSegment.getValue());

			download(panel, TARGET_SERVLET, params);

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}
	
    /**
     * 会社情報
     */
    public String companyControl () {
        try {
            addSendValues("flag", "findone");        
            addSendValues("kaiCode", getLoginUserCompanyCode());
    
            // Reads the company policy record; column 7 of its first row goes to knrKbn and column
            // 10 goes to knrName.
            if (!request("MPC0010ConsolidatedCompanyPolicyMasterServlet")) {
                errorHandler(panel);
            } else {
                List result = (List) super.getResultList();
    
                if (result != null && result.size()>0) {
                    List inner = (List) result.get(0);
    
                    // 正常
                    knrKbn = (String) inner.get(7);
    
                    // 連結セグメント区分名称
                    knrName = (String) inner.get(10);
                }

                // 設定が存在しない場合、連結セグメントマスタを使用
                if (Util.isNullOrEmpty(knrKbn) || "0".equals(knrKbn) || Util.isNullOrEmpty(knrName)) {
                    // Example: a policy row whose knrKbn is "0", or whose knrKbn or label is
                    // empty, gives knrKbn "0" and the label from word C10010.
                    knrKbn = "0";
                    knrName = getWord("C10010");
                }
            }
        } catch (IOException e) {
            errorHandler(panel, e, "E00009");
        }

        // When the request fails or throws IOException, knrName is returned unchanged from before
        // the call.
        return knrName;
            
    }

}
