/*
 * Drives a screen that lists charter-income rows fetched from a servlet and sends the checked rows
 * back to be registered. The constructor builds the panel and asks the servlet for a closing date,
 * which becomes the starting target date. find validates the criteria; reflesh then posts them
 * with flag "find" and turns each returned record into a 23-cell row whose cell 0 is kept free for
 * a checkbox. setDataList installs those rows with one checkbox per row. insert counts the checked
 * boxes and asks for confirmation; insertPro then packs the selected cells into parallel escaped
 * strings, posts them with flag "insert" and reloads the list. Owner-company and vessel fields
 * come in begin/end pairs: changing a company clears its vessel, and vessel lookups need that
 * side's company code.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Cursor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>
 * Program Name : 傭船収入自動オペレーション入力一覧生成<br>
 * RealTime Name : 傭船収入自動オペレーション入力一覧生成<br>
 * RealTime ID : OW0100<br>
 * <br>
 */
public class OW0100CharteringIncomeAutomaticOperationSortMakingPanelCtrl extends TPanelCtrlBase {

    /** 当プログラムのデータ更新を行うサーブレットへのパス */
    private static final String TRAGET_SERVLET = "OW0100CharteringIncomeAutomaticOperationSortMakingServlet";

    /** コード名称参照ダイアログのサーバレット */
    private static final String FINDNM_SERVLET = "CodeNameRefServlet";

    /** プログラムID */
    private static final String PROGRAM_ID = "OW0100";

    /** パネル */
    private OW0100CharteringIncomeAutomaticOperationSortMakingPanel panel;

    /**
	 * コンストラクター
	 */
    public OW0100CharteringIncomeAutomaticOperationSortMakingPanelCtrl() {
        super();
        try {
            // The panel is created before getdtDateValue runs, because getdtDate writes the
            // fetched date into panel.dtObjectYears.
            panel = new OW0100CharteringIncomeAutomaticOperationSortMakingPanel(this);
            // getdtDateValue catches and reports its own exceptions, so a failed closing-date
            // fetch does not reach this catch.
            getdtDateValue();

        } catch (Exception e) {

            // 予期しないエラーです。システムの管理者に連絡して下さい。
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * @see jp.co.zaltefen.trans.common.gui.TPanelBusiness#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
	 * 画面の終了処理
	 * 
     * @return TRUE：処理を実行しコントロールクラスに制御を戻す
	 */
    boolean disposePanel() {
    	// Validation runs only when the panel's isSearch or isSettle flag is true. A failed check
    	// returns false; with neither flag set the result is always true.
    	if (panel.isSearch == true) {
            // 入力チェック
            if(!checkPanel()) return false;
    	}
    	if (panel.isSettle == true) {
            // 入力チェック
            if(!checkPanel()) return false;
    	}
        return true;
    }
    
    /**
	 * 入力チェック処理
	 * 
	 * @return 入力チェック結果 true：OK false：NG
	 */
	boolean checkPanel() {
		
		// Checks run in order and stop at the first failure, which shows a warning and moves focus
		// to that field. An empty target date fails first. A company or vessel range fails only
		// when both ends are filled and Util.isSmallerThen(begin, end) returns false, so leaving
		// either end blank keeps the range open.
		if (panel.dtObjectYears.getValue() == null) {
			// W00034 = {0} が未入力です。
            super.showMessage(panel, "W00034", "C00606");
            panel.dtObjectYears.requestTextFocus();
			return false;

		} else if (!Util.isNullOrEmpty(panel.ctrlBeginOwnerCompany.getValue())&&
				!Util.isNullOrEmpty(panel.ctrlEndOwnerCompany.getValue())&&
					!Util.isSmallerThen(panel.ctrlBeginOwnerCompany.getValue(),
						panel.ctrlEndOwnerCompany.getValue())) {

			// W00036 = {0} の範囲指定が異なります。
            super.showMessage(panel, "W00036", "C00827");
            panel.ctrlBeginOwnerCompany.requestTextFocus();
			return false;

		} else if (!Util.isNullOrEmpty(panel.ctrlBeginVessel.getValue())&&
				!Util.isNullOrEmpty(panel.ctrlEndVessel.getValue())&&
					!Util.isSmallerThen(panel.ctrlBeginVessel.getValue(),
						panel.ctrlEndVessel.getValue())) {

			// W00036 = {0} の範囲指定が異なります。
            super.showMessage(panel, "W00036", "C00922");
            panel.ctrlBeginVessel.requestTextFocus();
			return false;
        }
        return true;
    }

    /**
	 * 入力処理
	 */
	void insert() {
		// If no box is checked, only warning W00195 is shown. Otherwise nothing is sent unless the
		// user accepts confirmation Q00004, and insertPro then runs under a wait cursor.
		if(getCheckRowsNum()>0){
			if (super.showConfirmMessage(panel, "Q00004","")) {
			    //データを登録。
			    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			    insertPro();
			    // insertPro catches its own exceptions, so this line restores the cursor even when
			    // registration fails.
			    panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}else{
			super.showMessage(panel, "W00195","");
		}	
    }

    /**
	 * 入力
	 */
	void insertPro() {

        String userID     = getLoginUserID();
	    String userIDCompany = getLoginUserCompanyCode();
		// The arrays are sized by a fresh count of checked boxes, so they hold exactly the checked
		// rows in table order. intCheckRows is the next free slot in every array.
		int intRowNums= this.getCheckRowsNum();
		int intCheckRows = 0;
		String arr_KaiCode[]            = new String[intRowNums];
		String arr_VesselCode[]         = new String[intRowNums];
		String arr_TriCode[]            = new String[intRowNums];
		String arr_DueDate[]            = new String[intRowNums];
		String arr_PrgID[]              = new String[intRowNums];
		String arr_UseID[]              = new String[intRowNums];
		String arr_UserIDCompany[]      = new String[intRowNums];
		String arr_Remarks []           = new String[intRowNums];
		String arr_ChartererCode[]      = new String[intRowNums];
		String arr_Payin[]              = new String[intRowNums];
		String arr_Amount[]             = new String[intRowNums];

		try {
			TableDataModel model =panel.ssJournal.getDataSource();
			// Walks every table row. The cast assumes setDataList placed a TCheckBox in column 0
			// of each row.
			for(int i=0;i<panel.ssJournal.getNumRows();i++){
				if(((TCheckBox)panel.ssJournal.getComponent(i,0)).isSelected()){

					// Columns follow the layout built in reflesh. For example, column 1 is record
					// item 0, column 3 is item 2, column 8 is item 6, and column 14 is item 12;
					// column 14 fills both the tri-code and charterer arrays.
					arr_KaiCode[intCheckRows]  = model.getTableDataItem(i,3).toString();
					arr_VesselCode[intCheckRows]  = model.getTableDataItem(i,1).toString();
					arr_TriCode[intCheckRows]     = model.getTableDataItem(i,14).toString();
					arr_DueDate[intCheckRows]     = model.getTableDataItem(i,8).toString();
					arr_PrgID[intCheckRows]       = PROGRAM_ID;
					arr_UseID[intCheckRows]       = userID;
					arr_UserIDCompany[intCheckRows]= userIDCompany;
					arr_Remarks[intCheckRows]     = model.getTableDataItem(i,21).toString();
					arr_ChartererCode[intCheckRows]     = model.getTableDataItem(i,14).toString();
					arr_Payin[intCheckRows]     = model.getTableDataItem(i,9).toString();
					// Column 13 holds text from toSpreadData, which may contain grouping commas.
					// toNumberStr strips them, so "1,234.50" is sent as "1234.50".
					arr_Amount[intCheckRows]     = toNumberStr(model.getTableDataItem(i,13).toString());
					
					intCheckRows++;
			    }
			}

			// Each array becomes one string through StringUtil.toHTMLEscapeString. All eleven
			// arrays were filled in the same row order, so entry n in every string belongs to the
			// nth checked row.
			String str_KaiCode = StringUtil.toHTMLEscapeString(arr_KaiCode);
			String str_VesselCode = StringUtil.toHTMLEscapeString(arr_VesselCode);
			String str_TriCode = StringUtil.toHTMLEscapeString(arr_TriCode);
			String str_DueDate = StringUtil.toHTMLEscapeString(arr_DueDate);
			String str_PrgID = StringUtil.toHTMLEscapeString(arr_PrgID);
			String str_UseID = StringUtil.toHTMLEscapeString(arr_UseID);
			String str_UserIDCompany = StringUtil.toHTMLEscapeString(arr_UserIDCompany);
			String str_Remarks = StringUtil.toHTMLEscapeString(arr_Remarks);
			String str_ChartererCode = StringUtil.toHTMLEscapeString(arr_ChartererCode);
			String str_Payin = StringUtil.toHTMLEscapeString(arr_Payin);
			String str_Amount = StringUtil.toHTMLEscapeString(arr_Amount);



            // Clears the parameters from any earlier request, because every servlet call in this
            // class builds its parameters through the same clear/add calls.
            clearSendValues();
			addSendValues("flag", "insert");
			addSendValues("str_KaiCode", str_KaiCode);
			addSendValues("str_VesselCode", str_VesselCode);
			addSendValues("str_TriCode", str_TriCode);
			addSendValues("str_DueDate", str_DueDate);
			addSendValues("str_PrgID", str_PrgID);
			addSendValues("str_UseID", str_UseID);
			addSendValues("str_UserIDCompany", str_UserIDCompany);
			addSendValues("str_Remarks", str_Remarks);
			addSendValues("str_ChartererCode", str_ChartererCode);
			addSendValues("str_Payin", str_Payin);
			addSendValues("str_Amount", str_Amount);
			addSendValues("loginKaiCode", userIDCompany);
			addSendValues("loginUserID", userID);
            // A failed request is reported, but the list is still reloaded afterwards.
            if (!super.request(TRAGET_SERVLET)) {
                errorHandler(panel);
            }
            try {
                // Reloads with the criteria now on screen so the table reflects what was
                // registered. This IOException has its own handler and does not fall through to
                // the outer catch.
                reflesh();
            } catch (IOException e) {
                errorHandler(panel.getParentFrame(), e, "E00009");
            }

		}catch(Exception e){
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

    /**
     * 検索
	 */
	public void find() {
		// Searches only when checkPanel passes. An empty result shows W00100 after reflesh has
		// already loaded the empty list into the table.
		if(this.checkPanel()){
	        try {
				reflesh();
				if (panel.ssJournal.getDataSource().getNumRows() == 0) {
					super.showMessage(panel, "W00100");
					return;
				}

			} catch (IOException e) {
				errorHandler(panel.getParentFrame(), e, "E00009");
			}

		}
	}

    /**
	 *
	 * @param boo
	 */
	void lockbtnSearchBtn(boolean boo) {
		panel.btnSearch.setEnabled(boo);
	}

    /**
	 *
	 * @param boo
	 */
	void lockbtnbtnSettleBtn(boolean boo) {
		panel.btnSettle.setEnabled(boo);
	}

    /**
	 * 実行時の条件を保存する
	 */
	void setCondition() {
      // Stores the current criteria as strings in panel fields, so changeCondition can compare
      // against them later. Every field value must be non-null here, because toString is called on
      // each one.
      panel.str_ObjectDate=panel.dtObjectYears.getValue().toString();
      panel.str_BeginKaiCode=panel.ctrlBeginOwnerCompany.getValue().toString();
      panel.str_BeginVesselCode=panel.ctrlBeginVessel.getValue().toString();
      panel.str_EndKaiCode=panel.ctrlEndOwnerCompany.getValue().toString();
      panel.str_EndVesselCode=panel.ctrlEndVessel.getValue().toString();
    }

    /**
	 * 条件が変更されているかチェックする
     * @return true：変更あり
	 */
	boolean changeCondition() {
	    // Returns true at the first criterion whose current toString text differs from the saved
	    // snapshot. It returns false only when all five match.
	    if (!panel.dtObjectYears.getValue().toString().equals(panel.str_ObjectDate)) {
	        return true;
	    }
        if (!panel.ctrlBeginOwnerCompany.getValue().toString().equals(panel.str_BeginKaiCode)) {
	        return true;
	    }
        if (!panel.ctrlBeginVessel.getValue().toString().equals(panel.str_BeginVesselCode)) {
	        return true;
	    }
        if (!panel.ctrlEndOwnerCompany.getValue().toString().equals(panel.str_EndKaiCode)) {
	        return true;
	    }
        if (!panel.ctrlEndVessel.getValue().toString().equals(panel.str_EndVesselCode)) {
	        return true;
	    }
	    return false;
	}

    /**
     * 更新
	 */
    @SuppressWarnings("unchecked")
    private void reflesh() throws IOException {

		// The date is sent in the form DateUtil.toYMDString produces, and the four range codes are
		// passed through Util.avoidNull. The same servlet also handles the insert and closing-date
		// requests; the flag selects which one.
		String dtObjectYears = DateUtil.toYMDString(panel.dtObjectYears.getValue());
		String beginOwnerCompanyCode = panel.ctrlBeginOwnerCompany.getValue();
		String beginVesselCode = panel.ctrlBeginVessel.getValue();
		String endOwnerCompanyCode = panel.ctrlEndOwnerCompany.getValue();
		String endVesselCode = panel.ctrlEndVessel.getValue();
		clearSendValues();
		addSendValues("flag", "find");
		addSendValues("dtObjectYears", dtObjectYears);
		addSendValues("beginOwnerCompanyCode", Util.avoidNull(beginOwnerCompanyCode));
		addSendValues("beginVesselCode", Util.avoidNull(beginVesselCode));
		addSendValues("endOwnerCompanyCode", Util.avoidNull(endOwnerCompanyCode));
		addSendValues("endVesselCode", Util.avoidNull(endVesselCode));
		// On failure the error is reported and the table keeps its previous contents.
		if (!super.request(TRAGET_SERVLET)) {
			errorHandler(panel);
			return;
		}

		// Each result record is a List of strings. It becomes a 23-element Vector: index 0 stays
		// null for the checkbox, and indexes 1 to 22 hold record items, a fixed word, or names
		// derived from codes.
		Vector<Vector> cells = new Vector<Vector>();
		int row = 0;
		for (Iterator recordIte = super.getResultList().iterator(); recordIte
				.hasNext();) {

			List dataList = (List) recordIte.next();
			Vector<String> colum = new Vector<String>();

			// 列0はチェックボックス用に空けておく
			colum.setSize(23);
			try {
                // The mapping is not one-to-one. Record items 10, 16 and 18 are not copied; item 9
                // fills column 11 and its name in column 12; item 15 fills 17 and 18; item 17
                // fills 19 and 20. Columns 10 and 13 are passed through toSpreadData with digit 2.
                colum.set(1, (String) dataList.get(0));
                colum.set(2, (String) dataList.get(1));
                colum.set(3, (String) dataList.get(2));
                colum.set(4, (String) dataList.get(3));
                colum.set(5, (String) dataList.get(4));
                colum.set(6, getWord("C01333"));
                colum.set(7, (String) dataList.get(5));
                colum.set(8, (String) dataList.get(6));
                colum.set(9, (String) dataList.get(7));
                colum.set(10, toSpreadData((String)dataList.get(8), 2));
                colum.set(11, (String) dataList.get(9));
                colum.set(12, getPerName((String) dataList.get(9)));
                colum.set(13, toSpreadData((String)dataList.get(11), 2));
                colum.set(14, (String) dataList.get(12));
                colum.set(15, (String) dataList.get(13));
                colum.set(16, (String) dataList.get(14));
                colum.set(17, (String) dataList.get(15));
                colum.set(18, getOptName((String)dataList.get(15)));
                colum.set(19, (String) dataList.get(17));
                colum.set(20, getAssignName((String)dataList.get(17)));
                colum.set(21, (String) dataList.get(19));
                colum.set(22, (String) dataList.get(20));

           } catch (Exception ex) {
                // If a record fails partway through mapping, the error is reported, but the partly
                // filled row is still added, with its unset cells left null.
                errorHandler(panel, ex);
            }

            cells.add(row, colum);
            row++;
        }

        // setDataList replaces the table contents and rebuilds the checkboxes; the selection it
        // sets is then cleared here.
        setDataList(cells);
	    panel.ssJournal.clearSelectedCells();
        panel.ssJournal.setCurrentCell(0, -997);
        
    }
    
    /**
     * CheckBoxクリックし、前の行を選択することを防ぐため、リスナーあり
     */
    protected ItemListener cbxListener = new ItemListener() {
        // setDataList attaches this one listener to every row's checkbox. Whichever box toggles,
        // the row selection is reset to the table's current row alone.
        public void itemStateChanged(ItemEvent e) {
            int focusRow = panel.ssJournal.getCurrentRow();
            panel.ssJournal.setRowSelection(focusRow, focusRow);
        }
    };
    
    /**
     * 数値データをスプレッド表示用に変換する
     * @param data
     * @param digit
     * @return 変換後データ
     */
    private String toSpreadData(String data, int digit) {
        // Null or empty input returns "". Numeric text goes through NumberFormatUtil.formatNumber
        // with the given digit. Any other text is returned unchanged.
        if (Util.isNullOrEmpty(data)) {
            return "";
        }
        if (Util.isNumber(data)) {
            return NumberFormatUtil.formatNumber(data, digit);
        }
        return data;
    }
    
    /**
	 * @param kbn
	 * @return 区分名
	 */
    private String getPerName(String kbn) {
	    String name = "";
		// Code "01" or "02" maps to a word from getWord, and any other value, null included, gives
		// "". reflesh uses the result for column 12.
		if("01".equals(kbn)){
             name = getWord("C01444");
        }else if("02".equals(kbn)){
             name = getWord("C02264");
        }else{
            name = "";
        }
	    return name;
    }

    /**
	 * @param kbn
	 * @return 操作内容
	 */
    private String getOptName(String kbn) {
	    String name = "";
		// Same two-code mapping as getPerName, with different words; reflesh uses the result for
		// column 18.
		if("01".equals(kbn)){
		    name = getWord("C02258");
        }else if("02".equals(kbn)){
        	name = getWord("C02259");
        }else{
             name = "";
        }
	    return name;
    }

    /**
	 * @param kbn
	 * @return 配賦区分
	 */
    private String getAssignName(String kbn) {
	    String name = "";
		// Same two-code mapping again; reflesh uses the result for column 20.
		if("01".equals(kbn)){
         name = getWord("C02262");
        }else if("02".equals(kbn)){
        	name = getWord("C02263");
        }else{
             name = "";
        }
	    return name;
    }

    /**
     * @return 選択されているチェックボックスの数
     */
    int getCheckRowsNum(){
      // Recounts the checked boxes on every call. insert uses the count to decide whether anything
      // is selected, and insertPro uses it to size its arrays.
      int int_RowNums=0;
      for(int i=0;i<panel.ssJournal.getNumRows();i++){
          if(((TCheckBox)panel.ssJournal.getComponent(i,0)).isSelected()){
            int_RowNums++;
          }
      }
      return int_RowNums;
	  }

	/**
	 * 会社コード入力項目のフォーカスが離れた場合
	 * @return true:正常 false:エラー
	 */
	boolean doOwnerCompanyLostFocus(TButtonField bfield) {
        try {

            // The shown name is cleared first, so it stays blank if the lookup is skipped or the
            // request fails.
            bfield.setNoticeValue("");
        	// Any edit to a company empties the vessel on the same side, because vessel lookups
        	// are scoped by that company code.
        	if (bfield == panel.ctrlBeginOwnerCompany) {
              // 船をクリア
        		panel.ctrlBeginVessel.setValue("");
				panel.ctrlBeginVessel.setNoticeValue("");

         }else{
			  // 船をクリア
			  panel.ctrlEndVessel.setValue("");
				panel.ctrlEndVessel.setNoticeValue("");
			}

            String code = bfield.getValue();
            // An empty code skips the lookup. Otherwise CodeNameRefServlet is queried with
            // findType T_KAICODE, and the map's "key" entry becomes the displayed name.
            if (!Util.isNullOrEmpty(code)) {
                clearSendValues();
            	addSendValues("flag", "findName");
                addSendValues("findType", "T_KAICODE");
                addSendValues("code", code);
                addSendValues("kaiCode", "");
                addSendValues("optParam1", "");
                addSendValues("optParam2", "");

                boolean success = super.request(FINDNM_SERVLET);
                if (success) {
					Map map = getResult();
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                }
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

        // Returns true on every path, including after an IOException.
        return true;
    }

	/**
	 * Vessel入力項目のフォーカスが離れた場合
	 * @return true:正常 false:エラー
	 */
	boolean doVesselLostFocus(TButtonField bfield) {
        try {
            bfield.setNoticeValue("");
			String code = bfield.getValue();

			// A vessel code needs the company on the same side. If that company is empty, the user
			// is told, the vessel code is erased, focus moves to the company field, and false is
			// returned.
			if (!Util.isNullOrEmpty(code)) {
				String kaiCode = "";
				if(bfield == panel.ctrlBeginVessel){
					kaiCode = panel.ctrlBeginOwnerCompany.getValue();
						if(Util.isNullOrEmpty(kaiCode)){
					// 会社が未入力
	                	    showMessage(panel, "I00003", "C00633");
	                	    bfield.setValue("");
                            panel.ctrlBeginOwnerCompany.requestTextFocus();                			
                			return false;
						}
				}else{
					kaiCode = panel.ctrlEndOwnerCompany.getValue();
					if(Util.isNullOrEmpty(kaiCode)){
                		// 会社が未入力
                	    showMessage(panel, "I00003", "C00633");
                	    bfield.setValue("");
                        panel.ctrlEndOwnerCompany.requestTextFocus();                			
                			return false;
					}
			    }
                
                clearSendValues();
				addSendValues("flag", "findName");
			    addSendValues("findType", "T_VESSCODE");
                addSendValues("code", code);
                // The company code limits the T_VESSCODE lookup to that company's vessels.
                addSendValues("kaiCode", kaiCode);
                addSendValues("optParam1", "");
                addSendValues("optParam2", "");

                boolean success = super.request(FINDNM_SERVLET);
                if (success) {
					Map map = getResult();
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                }
            }

            return true;
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

        return true;
    }

	/**
	 * 選択ボタン押下時は、コード名称参照表示ダイアログを開く。
	 */
    void doOwnerCompanyClick(TButtonField bfield) {
        try {

			String findType = "T_KAICODE";
            String kaiCode = "";
			String optParam1 = "";
            String optParam2 = "";
			String startCode = "";
			String endCode = "";

			// The dialog is bounded by the other end of the range: the begin field passes the end
			// company as endCode, and the end field passes the begin company as startCode.
			if (bfield == panel.ctrlBeginOwnerCompany) {
				startCode = "";
				endCode = panel.ctrlEndOwnerCompany.getValue();

			}else{
				startCode = panel.ctrlBeginOwnerCompany.getValue();
				endCode = "";
			}

			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(
					panel.getParentFrame(), findType, startCode, endCode,
                    kaiCode, optParam1, optParam2, "");
        	dialog.show(true);
			// 確定の場合
        	if (dialog.isSettle()) {
				// info[0] is the chosen code and info[1] is its name. Selecting a company also
				// empties the vessel on the same side.
				String[] info = dialog.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
				if (bfield == panel.ctrlBeginOwnerCompany) {                  // 開始会社の場合：開始船をクリア
					panel.ctrlBeginVessel.transferFocus();
					panel.ctrlBeginVessel.setValue("");
					panel.ctrlBeginVessel.setNoticeValue("");
				}else{                                                              // 終了会社の場合：終了船をクリア
					panel.ctrlEndVessel.transferFocus();
					panel.ctrlEndVessel.setValue("");
					panel.ctrlEndVessel.setNoticeValue("");
				}
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

	/**
	 * 選択ボタン押下時は、コード名称参照表示ダイアログを開く。
	 */
    void doVesselActionClick(TButtonField bfield) {
        try {

			String findType = "T_VESSCODE";
			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";
			String startCode = "";
			String endCode = "";

			// As in doVesselLostFocus, the dialog opens only when the company on the same side is
			// filled. The other vessel end bounds the choice in the same way as for companies.
			if (bfield == panel.ctrlBeginVessel) {
				kaiCode = panel.ctrlBeginOwnerCompany.getValue();
				startCode = "";
				endCode = panel.ctrlEndVessel.getValue();

				if(Util.isNullOrEmpty(kaiCode)){
            		// 会社が未入力
             	    showMessage(panel, "I00003", "C00633");
             	    panel.ctrlBeginOwnerCompany.requestTextFocus();
            		return;
				}

			} else {
				kaiCode = panel.ctrlEndOwnerCompany.getValue();
				startCode = panel.ctrlBeginVessel.getValue();
				endCode = "";

				if(Util.isNullOrEmpty(kaiCode)){
            		// 会社が未入力
             	    showMessage(panel, "I00003", "C00633");
             	    panel.ctrlEndOwnerCompany.requestTextFocus();
            		return;
				}
			}

            CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(
					panel.getParentFrame(), findType, startCode, endCode,kaiCode,
                   optParam1,optParam2,"");
        	dialog.show(true);
			// 確定の場合
        	if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

				if(bfield == panel.ctrlBeginVessel){                        				    // 開始船の場合：終了会社からフォーカスを移す
					panel.ctrlEndOwnerCompany.transferFocus();
				}else {                                                 					    // 終了船の場合：一覧からフォーカスを移す
					panel.ssJournal.transferFocus();
				}
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
	 * 締め日を取得し、対象年月日に設定する
     */
    private void getdtDate() throws IOException {
        // Sends the login user's company code with flag getCloseDate. The returned "dtDate" text
        // is parsed with DateUtil.toYMDDate and becomes the target date.
        String str_temp = new String();
        Date date_temp = new Date();
        clearSendValues();
        addSendValues("flag", "getCloseDate"); // 処理フラグ
        addSendValues("kaiCode", super.getLoginUserCompanyCode());
        boolean success = super.request(TRAGET_SERVLET);

        if (success) {
            Map map = getResult();
            try {

                // A missing "dtDate" entry throws outside the ParseException handler and is caught
                // in getdtDateValue. A parse failure or a failed request leaves the field
                // unchanged.
                str_temp = map.get("dtDate").toString();
                date_temp =  DateUtil.toYMDDate(str_temp);

             panel.dtObjectYears.setValue(date_temp);

            } catch (ParseException ex) {
                errorHandler(panel, ex);
            }

        } else {
            errorHandler(panel);
        }
    }


    /**
	 * 対象年月日の初期値を設定する.
     */
    public void getdtDateValue() {
        // Wraps getdtDate so that any exception is reported here instead of propagating to the
        // caller.
        try {
            getdtDate();
        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }
    
    /**
	 * 金額文字列からカンマを除去する
     */
    private String toNumberStr(String strNumber) {
        // Null returns "". Otherwise the text is trimmed and every comma removed, so " 12,345 "
        // becomes "12345".
        if (strNumber == null) {
            return "";
        }

        String temp = strNumber.trim();
        temp = temp.replace(",", "");

        return temp;
    }

    /**
     * 一覧にデータを設定する.
     * 
     * @param cells
	 */
	@SuppressWarnings("unchecked")
    void setDataList(Vector cells) {

        // The row count is set from the vector size, so the table shows exactly the new rows.
        panel.ds.setCells(cells);
		panel.ds.setNumRows(cells.size());

		for (int i = 0; i < cells.size(); i++){

			Vector<String> colum = (Vector<String>) cells.get(i);

			// Null or empty rows get no checkbox.
			if (colum == null || colum.size() <= 0){
				continue;
			}

		    // checkBoxをセット
			TCheckBox tCheckBox = new TCheckBox();
			tCheckBox.setOpaque(false);
			tCheckBox.setHorizontalAlignment(TCheckBox.CENTER);
			tCheckBox.addItemListener(cbxListener);
			panel.ssJournal.setComponent(i, 0, tCheckBox);
        }

		panel.ssJournal.setDataSource(panel.ds);

		// 選択初期化
		panel.ssJournal.setRowSelection(0, 0);
		panel.ssJournal.setCurrentCell(0, 0);

		// 一覧の件数が0件の場合は確定ボタン使用不可
        panel.btnSettle.setEnabled((cells.size() != 0));

	}
}
