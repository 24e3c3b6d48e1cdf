/*
 * Controller for a loan-entry dialog: it loads a loan header and its drawdown schedule from a
 * remote servlet, shows them in two grids, validates edits and saves header plus schedule rows
 * back through the same servlet. setValues must run first, because it fills the read-only header
 * fields and the lender grid and supplies editCtrl, which every detail-screen method and
 * setFeeData use. reflesh and refleshList then fetch the loan record and its schedule rows. The
 * schedule is kept whole in cells, and checkBalloon or clickBalloon copy a filtered, formatted
 * view of it into the drawdown grid. The currency combo (index 0 = USD, 1 = JPY) sets the decimal
 * places used in every amount format and in the amount limits.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.TableDataModel;

import java.awt.Dialog;
import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/** <br>
 * Program Name : LIVE LOANSデータ入力<br>
 * Program ID : OW0050LoanEditDisplayDialogCtrl<br>
 * Description : LIVE LOANSデータ入力のコントローラークラス<br />
 * <br />
 */
public class OW0050LoanEditDisplayDialogCtrl extends TAppletClientBase {

		/** 通貨コード　　*/
		protected static final  String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();
		/**
		 * ISO codes taken from the JDK Currency class; the currency combo maps index 0 to USD and
		 * any other index to JPY when building send data and fee data.
		 */
		protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();
	
		/** プログラムID*/
		protected static final String PROGRAM_ID = "OW0050";

		/**リモートサービス層のサーブレット*/
		protected static final String TRAGET_SERVLET = "OW0050LoansPayableMasterServlet";

		/**LIVE LOANSデータ入力（入力画面）*/
		public OW0050LoanEditDisplayDialog dialogLoan;

		/**LIVE LOANSの詳細データ入力画面のコントローラクラス*/
		public OW0050EditDisplayDialogCtrl editCtrl;

		/**
		 * Cell values saved by doLiveTable1BeforeEditCell, so that doLiveTable1AfterEditCell can
		 * restore them when an edited date or amount is rejected.
		 */
		protected String strPaymentDate = "";
		protected String strPaymentAmount = "";
		/**
		 * Purpose category from setValues; "1" with the balloon box unchecked selects the
		 * seven-column, multi-row drawdown view.
		 */
		protected String yotKbn = "1";
		protected String loanDataNo = "";
	    
		/**
		 * Decimal places for the loan currency, read from the server's lOAN_CUR_DIGIT in reflesh;
		 * it stays 0 when the value is empty or no record was found.
		 */
		protected int currencyDigit = 0;
		/**
		* 新規のフラグ
		*/
		protected boolean isInsert = true;
		
		/**
		* 右側データ保存用変数
		*/
		protected java.util.List list = null;
		
		/**
		 * Full schedule rows from refleshList, one eight-slot Vector per server record; the
		 * drawdown grid only shows a filtered, formatted copy of it, and clickBalloon writes grid
		 * edits back into it.
		 */
		protected Vector cells = new Vector();
		
		/**
		 * Rows of the lender grid, rebuilt from the "list" entry each time setValues runs.
		 */
		protected Vector cells2 =new Vector();

	    /**
	     * コンストラクター<br>
	     */
		public OW0050LoanEditDisplayDialogCtrl(Dialog dialog) {
	
			// The dialog gets this controller as its third argument, so its events can call back
			// into the methods below.
			dialogLoan = new OW0050LoanEditDisplayDialog(dialog, true, this);
			dialogLoan.setSize(800,670);

		}

		/**
		 * LIVE LOANSデータ入力画面を表示する<br>
		 *
		 * @param isEnabledCurCode true：表示、false：非表示
		 */
		protected void show(boolean isEnabledCurCode) {

			// The argument decides visibility only; the insert methods pass false to hide this
			// dialog while a detail screen is open.
			dialogLoan.setVisible(isEnabledCurCode);

		}

		/**
		 * LIVE LOANSデータ入力画面からLIVE LOANSの詳細画面委譲す<br>
		 *
		 */
		protected void insertRepayment() {
			
			try {
				
				// Pushes the contract date, amount, schedule list and currency into
				// editCtrl.loanArray before the detail screen reads them.
				setFeeData();
			
				show(false);
	
				editCtrl.findRepayment();

			} catch (Exception e) {
				errorHandler(dialogLoan, e, "W00083");
			}
		}
		
		/**
		 * LIVE LOANSデータ入力画面からCurly Optionの詳細画面委譲す<br>
		 *
		 */
		protected void insertCurOption() {
			
			try {
				
				setFeeData();
				
				show(false);
	
				editCtrl.findCur();

			} catch (Exception e) {
				errorHandler(dialogLoan, e, "W00083");
			}
		}
		
		/**
		 * LIVE LOANSデータ入力画面からメモの詳細画面委譲す<br>
		 *
		 */
		protected void insertMemo() {
			
			try {
				setFeeData();
				show(false);
	
				editCtrl.findMemo();

			} catch (Exception e) {
				errorHandler(dialogLoan, e, "W00083");

			}
		}

		/**
		 * LIVE LOANSデータ入力画面からライブ＞フジーの詳細画面委譲す<br>
		 *
		 */
		protected void insertFee() {
			
			try {
				setFeeData();
			
				show(false);
	
				editCtrl.findFee();
			} catch (Exception e) {
				errorHandler(dialogLoan, e, "W00083");

			}
		}

		/**
		 * LIVE LOANSデータ入力画面からタームデータの詳細画面委譲す<br>
		 *
		 */
		protected void insertSchedule() {
			
			try {

				// Unlike the other insert methods, this one does not call setFeeData, so
				// editCtrl.loanArray keeps whatever the last push left in it.
				show(false);
	
				editCtrl.findSchedule();
			} catch (Exception e) {
				errorHandler(dialogLoan, e, "W00083");
			}
		}

		/***********************************************************************
		 * LIVE LOANSデータ入力画面初期処理
		 **********************************************************************/

		/**
		 * LIVE LOANSデータ入力の各詳細データ入力画面から戻って来たり、画面が一番最初に立ち上げる場合に画面の各項目へデータを設定します。
		 *
		 */
		protected void setValues(Map map) {
			
		    // Header fields are filled from the map and then locked; only the loan figures, flags
		    // and drawdown grid stay editable.
		    dialogLoan.ctrlLoanNo.setValue((String)map.get("loanNo"));
			dialogLoan.ctrlLoanNo.setEditable(false);
			dialogLoan.ctrlOwnerCompany.setValue((String)map.get("kaiCode"));
			dialogLoan.ctrlOwnerCompany.setEditable(false);
			dialogLoan.txtOwnerCompanyName.setValue(map.get("kaiName_S"));
			dialogLoan.ctrlVessel.setValue((String)map.get("vesselCode")); 		
			dialogLoan.ctrlVessel.setEditable(false);
			dialogLoan.txtVesselName.setValue(map.get("vesselNames"));    
			dialogLoan.ctrlAgent.setValue((String)map.get("triCode"));
			dialogLoan.ctrlAgent.setEditable(false);
			dialogLoan.txtAgentName.setValue(map.get("triNames"));    
			dialogLoan.ctrlPurpose.setValue((String)map.get("yotCode"));
			dialogLoan.ctrlPurpose.setEditable(false);
			dialogLoan.txtPurpose.setValue(map.get("yotNames"));  
			dialogLoan.ctrlArranger.setValue((String)map.get("arranger"));
			dialogLoan.ctrlArranger.setEditable(false);
			yotKbn = (String)map.get("yotKbn");
			// Status "01" selects the contract radio and any other value selects simulation; both
			// radios are then disabled.
			if("01".equals(map.get("statusCode"))){
				dialogLoan.rdoContract.setSelected(true);
			}else{
				dialogLoan.rdoSimulation.setSelected(true);
			}
			dialogLoan.rdoContract.setEnabled(false);
			dialogLoan.rdoSimulation.setEnabled(false);
			
			// Each record in map "list" is itself a List of Strings, copied column by column into
			// a fresh Vector, so cells2 holds one Vector per lender row.
			cells2.clear();		
			java.util.List list_ = (java.util.List)map.get("list");
			Iterator recordIte = list_.iterator();
			Iterator dataIte = null;
			java.util.List record = null;	
			Vector colum =null;
			int row= 0;
			int column = 0;
			while(recordIte.hasNext()){
								
				record = (java.util.List)recordIte.next();
				dataIte = record.iterator();
				colum = new Vector();
				column = 0;
				while(dataIte.hasNext()){
					colum.add(column,(String)dataIte.next());
					column ++;
				}
				cells2.add(row,colum);
				row ++;
			}
			
			// setDataList also selects the first lender row and cell.
			setDataList(cells2);
			loanDataNo = (String)map.get("loanDataNo");
			// editCtrl must come from the map before setFeeData or any insert method runs, because
			// those methods dereference it.
			editCtrl = (OW0050EditDisplayDialogCtrl)map.get("editCtrl");
			dialogLoan.ctrlOwnerCompany.setMaxLength(10);
		}

		/**
		 * LIVE LOANSデータ入力画面を閉じる<br>
		 *
		 */
		protected void disposeDialog() {

			// In settle mode the dialog stays open after the data push and check; otherwise the
			// data is pushed and the dialog is hidden.
			if(dialogLoan.isSettle){
				
				setFeeData();
				
				checkDialog();
				
			}else{
				setFeeData();
				dialogLoan.setVisible(false);
			}


		}
		
		protected boolean isSettle() {
			return dialogLoan.isSettle;
		}
		
		/**
		 * 入力チェック
		 *
		 */
		protected boolean checkDialog() {
			
			// Checks run in order and stop at the first failure, focusing the field at fault:
			// amount, loan date, agreement date, drawdown date order, date/amount pairing, then
			// matching the loan date.
			if(Util.isNullOrEmpty(dialogLoan.numLoanAmount.getValue())){
				super.showMessage(dialogLoan, "I00002", "C00652");
				dialogLoan.numLoanAmount.requestTextFocus();
				return false;
			}

			if(dialogLoan.dtLoanDate.getValue()==null){
				super.showMessage(dialogLoan, "W00034", "C01420");
				dialogLoan.dtLoanDate.requestTextFocus();
				return false;
			}

			if(dialogLoan.dtDateOfLA.getValue()==null){
				super.showMessage(dialogLoan, "W00034", "C01376");
				dialogLoan.dtDateOfLA.requestTextFocus();
				return false;
			}
			
			if(!checkDate()){
				return false;
			}
			
			if(!checkLoanAmount()){
				return false;
			}

			// When the purpose is not "3" and there is no balloon, only rows whose event code is
			// "06" must carry the loan date; in every other case each grid row's date must equal
			// it. The loan date is turned into a YMD string, so the cell text must match that
			// format exactly.
			if(!"3".equals(dialogLoan.ctrlPurpose.getValue()) && !dialogLoan.chkBalloon.isSelected()){
				
				TableDataModel model =dialogLoan.ssDrawdown.getDataSource();
				
				for(int i = 0	;i<model.getNumRows();i++){
					if(model.getTableDataItem(i, 0).equals("06")){
						if(!model.getTableDataItem(i, 2).equals(DateUtil.toYMDString(dialogLoan.dtLoanDate.getValue())))
						{
							showMessage(dialogLoan,"W00148",new Object[]{"","C01420","C02205"});
							dialogLoan.dtLoanDate.requestTextFocus();
							return false;
						}
					}
				}
			}
			else{
				TableDataModel model =dialogLoan.ssDrawdown.getDataSource();
				for(int i = 0	;i<model.getNumRows();i++){
					if(!model.getTableDataItem(i, 2).equals(DateUtil.toYMDString(dialogLoan.dtLoanDate.getValue())))
					{
						showMessage(dialogLoan,"W00148",new Object[]{"","C01420","C02205"});
						dialogLoan.dtLoanDate.requestTextFocus();
						return false;
					}
					
				}
			}
			
			return true;
		}
		
			/**
			 * Validates drawdown dates by comparing YMD strings, which works because zero-padded
			 * YYYY/MM/DD text sorts like the dates themselves. Rows 1 to 4 must each be later than
			 * the last non-empty date before them. Row index 5 holds the delivery date and must
			 * also be later, and every row after it must be earlier than the delivery date. Blank
			 * rows are skipped and do not move the comparison point, so with row 0 = 2020/01/10,
			 * row 1 blank and row 2 = 2020/01/05, the message cites rows 1 and 3.
			 */
			protected boolean checkDate() {
			
			int validateDataNum = 0; //有効なデータの数
			int int_Befor = 1;
			int int_After = 1;
			String str_AfterDate = "";
			String str_BeforDate = "";
			String str_Delivery = "";
			int rowNum = dialogLoan.ssDrawdown.getNumRows();
			
			TableDataModel model =dialogLoan.ssDrawdown.getDataSource();
			
			// With six or more rows, the sixth row (index 5) needs both a date and an amount; a
			// missing date is reported first.
			if(rowNum>=6){
				if(Util.avoidNull(model.getTableDataItem(5, 2)).equals("")||
					Util.avoidNull(model.getTableDataItem(5, 3)).equals("")){
					
					if(Util.avoidNull(model.getTableDataItem(5, 2)).equals("")){
						super.showMessage(dialogLoan, "W00180", new Object[]{String.valueOf(rowNum), "C01420"});
					}else if(Util.avoidNull(model.getTableDataItem(5, 3)).equals("")){
						super.showMessage(dialogLoan, "W00163", new Object[]{String.valueOf(rowNum)});
					}
					
					return false;
				}
			}
			
			// validateDataNum counts rows with both a date and an amount; if none is found, the
			// check fails with a "no loan data" message.
			if(!Util.avoidNull(model.getTableDataItem(0, 2)).equals("")
				&&	!Util.avoidNull(model.getTableDataItem(0, 3)).equals("")){
				validateDataNum++;				
			}

			// Row 0 is the first comparison point even when it is blank.
			str_BeforDate = ((String)model.getTableDataItem(0, 2)).trim();

			for(int i = 1; i<rowNum;i++){

				str_AfterDate = ((String)model.getTableDataItem(i, 2)).trim();
				int_After = i + 1;

				if(i == 5){
					str_Delivery = str_AfterDate;
				}
			
				if(str_AfterDate==null||str_AfterDate.equals("")){
					continue;
				}
				if(i < 5 && str_AfterDate.compareTo(str_BeforDate)<=0){
				
					super.showMessage(dialogLoan, "W00156", new Object[]{"",String.valueOf(int_Befor),String.valueOf(int_After)});
					return false;
				}
				
				if(i == 5 && str_AfterDate.compareTo(str_BeforDate) <= 0){
				
					super.showMessage(dialogLoan, "W00157", new Object[]{"",String.valueOf(int_Befor)});
					
					return false;
				}
				
				if(i > 5 && str_AfterDate.compareTo(str_Delivery)>=0){
					
					super.showMessage(dialogLoan, "W00157", new Object[]{"",String.valueOf(int_After)});

					return false;
				}
				
				

				if(!Util.avoidNull(model.getTableDataItem(i, 2)).equals("")
						&&	!Util.avoidNull(model.getTableDataItem(i, 3)).equals("")){
						validateDataNum++;				
				}

				//現在の貸付日を次のループバックの計算用の変数に格納
			
				str_BeforDate = str_AfterDate;
				// int_Befor holds the 1-based number of the last non-empty row, and it is used in
				// the order messages.
				int_Befor = int_After;
			}
		
			if(validateDataNum<=0){
				//貸付データが入力されていない。
				super.showMessage(dialogLoan, "I00002", new Object[]{"C01386"});
				return false;
			}

			return true;

		}
		
		/**
		 * Each row must have both a date and an amount, or neither; the first half-filled row is
		 * reported by its 1-based number.
		 */
		protected boolean checkLoanAmount() {
			
			TableDataModel model =dialogLoan.ssDrawdown.getDataSource();
			int intRowNums = dialogLoan.ssDrawdown.getNumRows();

			String loanDate = "";
			String loanAmount = "";
			int intRow = 0; 
			
			for(int i = 0;i<intRowNums;i++){
				loanDate = model.getTableDataItem(i, 2).toString().trim();
				loanAmount = model.getTableDataItem(i, 3).toString().trim();
				if(!loanDate.equals("") && loanAmount.equals("")){
					intRow = i+1;
					super.showMessage(dialogLoan, "W00163", new Object[]{String.valueOf(intRow)});
					return false;
				}
				
				if(!loanAmount.equals("") && loanDate.equals("")){
					intRow = i+1;
					super.showMessage(dialogLoan, "W00180", new Object[]{String.valueOf(intRow),"C01420"});
					return false;
				}
			}
			
			return true;
		}


		/**
		 * LIVE LOANSデータ入力確定処理<br>
		 *
		 */
		protected void update() {

			try {
				// The record is saved only after validation passes and the user confirms; on
				// success the dialog stays open, with focus on the settle button.
				if(!checkDialog()){
					return ;
				}
				
				boolean result = super.showConfirmMessage(dialogLoan, "Q00004");

				if(!result){
					dialogLoan.btnSettle.requestFocus();
					return ;
				}
				// isInsert decides between an insert and an update request; modify sets it to
				// false after any successful save.
				result = this.modify(getDataList(), isInsert);

				if(!result){
					
					dialogLoan.btnSettle.requestFocus();
					return;
				}
				
				dialogLoan.btnSettle.requestFocus();
				// 画面を閉じない

			} catch (Exception e) {
				errorHandler(dialogLoan.getParentFrame(), e, "W00083");
			}
		}
		
		/**
		 * Fetches the loan header by company code and loanDataNo. An empty result map means no
		 * record exists yet: the form is reset and the next save becomes an insert. Otherwise the
		 * fields are filled, and isInsert is set to false.
		 */
		public void reflesh() throws ParseException, IOException{

			String kaiCode = dialogLoan.ctrlOwnerCompany.getValue().trim();
			
			this.clearSendValues();
			
			addSendValues("flag","findLoan"); 
			addSendValues("kaiCode",Util.avoidNull(kaiCode));
			addSendValues("loanDataNo",Util.avoidNull(loanDataNo));
			if(!request(TRAGET_SERVLET)){
				errorHandler(dialogLoan);
				return;
			}
			
			Map map = getResult();
			

			if(map.size()==0){
				isInsert =true;
				//set defalt value			
				dialogLoan.numLoanAmount.setValue("");
				dialogLoan.dtLoanDate.setValue(null);	
				dialogLoan.ctrlCur.getComboBox().setSelectedIndex(0);	
				dialogLoan.rdoSenior.setSelected(true);
				dialogLoan.chkLease.setSelected(false);
				dialogLoan.chkBalloon.setSelected(false);
				dialogLoan.dtDateOfLA.setValue(null);	
			}else{
				isInsert =false;
				//set value
				dialogLoan.numLoanAmount.setValue(Util.avoidNull(map.get("lOAN_AMOUNT")));
				dialogLoan.dtLoanDate.setValue( DateUtil.toYMDDate(
										Util.avoidNull(map.get("lOAN_DATE"))) );
				// A stored JPY code selects combo index 1, and any other code selects index 0
				// (USD).
				if(JPY.equals(Util.avoidNull(map.get("lOAN_CUR_CODE")))){
					dialogLoan.ctrlCur.getComboBox().setSelectedIndex(1);	
				}else{
					dialogLoan.ctrlCur.getComboBox().setSelectedIndex(0);	
				}
				// Flag codes: "02" means junior rank, and "01" means the lease or balloon box is
				// set; getDataList writes the same codes back.
				if("02".equals(Util.avoidNull(map.get("lOAN_RANK_KBN")))){
					dialogLoan.rdoJunior.setSelected(true);
				}else{
					dialogLoan.rdoSenior.setSelected(true);
				}
				
				if("01".equals(Util.avoidNull(map.get("lEASE_KBN")))){
					dialogLoan.chkLease.setSelected(true);
				}else{
					dialogLoan.chkLease.setSelected(false);
				}
				if("01".equals(Util.avoidNull(map.get("bALLOON_KBN")))){
					dialogLoan.chkBalloon.setSelected(true);
				}else{
					dialogLoan.chkBalloon.setSelected(false);
				}

				dialogLoan.dtDateOfLA.setValue( DateUtil.toYMDDate(
										Util.avoidNull(map.get("cONTRACT_DATE"))) );

				String curDigit = (String)map.get("lOAN_CUR_DIGIT");
	            currencyDigit = Util.isNullOrEmpty(curDigit) ? 0 :  Integer.parseInt(curDigit);

			}
			// Clears editCtrl's loan flag after every load, whether or not a record was found.
			editCtrl.loan_Flag = false;

		}
		
		/**
		 * Fetches the schedule rows for the company, vessel and loan number, rebuilds cells and
		 * then redraws the drawdown grid through checkBalloon.
		 */
		public void refleshList() throws IOException{

			String kaiCode = dialogLoan.ctrlOwnerCompany.getValue().trim();
			String vesslCode = dialogLoan.ctrlVessel.getValue().trim();
			this.clearSendValues();
			
			addSendValues("flag","findLoanList"); 
			addSendValues("vesslCode",Util.avoidNull(vesslCode));
			addSendValues("kaiCode",Util.avoidNull(kaiCode));	
			addSendValues("loanDataNo",Util.avoidNull(loanDataNo));			
			boolean success = request(TRAGET_SERVLET);
			
			if(!success){
				errorHandler(dialogLoan, "E00009");
				return;
			}
			
			
			cells.clear();
			list = super.getResultList();
			
			Iterator recordIte = list.iterator();
			Iterator dataIte = null;
			java.util.List record = null;	
			Vector colum =null;
			int row= 0;
			String eventName = "";
			while(recordIte.hasNext()){
								
				record = (java.util.List)recordIte.next();
				dataIte = record.iterator();
				colum = new Vector();
				// Fixed size 8, so later index-based set and get calls never go out of range;
				// slots that receive no server field stay null.
				colum.setSize(8);
				if(dataIte.hasNext()){
					 // Server field order per record: event code, one skipped field, date, amount,
					 // a second date and two more values. Slot 1 receives the display word for the
					 // event code, and both dates are converted to client YMD text.
					 eventName = (String)dataIte.next();
					 colum.set(0,eventName);
					 colum.set(1, getWordForList(eventName));
				}
				if(dataIte.hasNext()){
					dataIte.next();
				}
				if(dataIte.hasNext()){
					colum.set(2,toClientDateStr((String)dataIte.next()));
				}
				if(dataIte.hasNext()){				
					colum.set(3,(String)dataIte.next());
				}
				if(dataIte.hasNext()){
					colum.set(4,toClientDateStr((String)dataIte.next()));
				}
				if(dataIte.hasNext()){				
					colum.set(5,(String)dataIte.next());
				}
				if(dataIte.hasNext()){				
					colum.set(6,(String)dataIte.next());
				}
				cells.add(row,colum);
				row ++;
				}
			// checkBalloon runs after cells is fully rebuilt, because it reads from cells and not
			// from the server result.
			checkBalloon();
			
			dialogLoan.ssDrawdown.clearSelectedCells();

		}
		/**
		 * LOANS PAYABLE MASTERを追加/変更する
		 * @param map LOANS PAYABLE MASTERの保存Map
		 * @param isInsert 新規フラグ
		 * @return true:追加/変更成功,false:追加/変更失敗
		 */
		protected boolean modify(Map map, boolean isInsert) throws IOException {

			super.clearSendValues();
			super.addSendValues("flag", isInsert ? "loanInsert" : "loanUpdate");
			super.addSendValues("loanDataNo", (String)map.get("loanDataNo"));
			super.addSendValues("kaiCode", (String)map.get("kaiCode"));
			super.addSendValues("lOAN_AMOUNT", (String)map.get("lOAN_AMOUNT"));
			super.addSendValues("lOAN_DATE", (String)map.get("lOAN_DATE"));
			super.addSendValues("lOAN_CUR_CODE", (String)map.get("lOAN_CUR_CODE"));
			super.addSendValues("lOAN_RANK_KBN", (String)map.get("lOAN_RANK_KBN"));
			super.addSendValues("lEASE_KBN", (String)map.get("lEASE_KBN"));
			super.addSendValues("bALLOON_KBN", (String)map.get("bALLOON_KBN"));
			super.addSendValues("cONTRACT_DATE", (String)map.get("cONTRACT_DATE"));
			
			super.addSendValues("prgID", PROGRAM_ID);			
			super.addSendValues("usrID", getLoginUserID());
			
			int int_Rows = 0;
			int int_RowNums = dialogLoan.ssDrawdown.getNumRows();
			
			String[] arr_KaiCode = new String[int_RowNums];
			String[] arr_LoanDataNo = new String[int_RowNums];
			String[] arr_Event = new String[int_RowNums];
			String[] arr_LoanData = new String[int_RowNums];
			String[] arr_Loan_Amount = new String[int_RowNums];
			String[] arr_InpDate = new String[int_RowNums];
			String[] arr_UpdDate = new String[int_RowNums];
			String[] arr_PrgId = new String[int_RowNums];
			String[] arr_UsrId = new String[int_RowNums];
			
			
			TableDataModel model =dialogLoan.ssDrawdown.getDataSource();
			for(int i = 0;i < int_RowNums;i++){
				// int_Rows always equals i here, so the arrays are filled densely, one slot per
				// grid row.
				arr_KaiCode[int_Rows] =(String)map.get("kaiCode");
				arr_LoanDataNo[int_Rows] = (String)map.get("loanDataNo");
				arr_Event[int_Rows] =model.getTableDataItem(i, 0).toString(); 
	
				arr_LoanData[int_Rows]= model.getTableDataItem(i, 2).toString();
				arr_Loan_Amount[int_Rows]= model.getTableDataItem(i, 3).toString().replace(",","");
	
				// The input and update date arrays are built but not added to the request; only
				// the columns passed to addSendValues below reach the server.
				arr_InpDate[int_Rows]=Util.getCurrentDateString();   
				arr_UpdDate[int_Rows]=Util.getCurrentDateString();
				
				arr_PrgId[int_Rows] = PROGRAM_ID;			
				arr_UsrId[int_Rows] = getLoginUserID();
				
				int_Rows++;
			}
	
			String str_KaiCode = StringUtil.toHTMLEscapeString(arr_KaiCode);
			String str_LoanDataNo= StringUtil.toHTMLEscapeString(arr_LoanDataNo);
			String str_Event = StringUtil.toHTMLEscapeString(arr_Event);
	
			String str_LoanData = StringUtil.toHTMLEscapeString(arr_LoanData);
			String str_Loan_Amount = StringUtil.toHTMLEscapeString(arr_Loan_Amount);
			String str_PrgId = StringUtil.toHTMLEscapeString(arr_PrgId);
			String str_UsrId = StringUtil.toHTMLEscapeString(arr_UsrId);
			super.addSendValues("str_KaiCode", str_KaiCode);
			super.addSendValues("str_LoanDataNo", str_LoanDataNo);
			super.addSendValues("str_Event", str_Event);
			super.addSendValues("str_LoanData", str_LoanData);
			super.addSendValues("str_Loan_Amount", str_Loan_Amount);
	
			super.addSendValues("str_PrgId", str_PrgId);		
			super.addSendValues("str_UsrId", str_UsrId);
			  
			if (!request(TRAGET_SERVLET)) {
				
				errorHandler(dialogLoan, "E00009");

				return false;
			}

			// After a successful insert, the record now exists, so later saves from this dialog
			// become updates.
			this.isInsert = false;

			return true;
		}
		/**
		 * Handles a balloon toggle. It first copies each grid row's date and comma-free amount
		 * back into the cells row whose event code in column 0 matches, so the edits survive the
		 * view change. It then rebuilds the view in the same way as checkBalloon.
		 */
		public void clickBalloon(){

			TableDataModel model =dialogLoan.ssDrawdown.getDataSource();

			int int_RowNums = dialogLoan.ssDrawdown.getNumRows();
			String tempNo;
			String tempDate;
			String tempAmount;
			
			for(int k = 0; k<int_RowNums ; k++){
				tempNo = model.getTableDataItem(k, 0).toString();
				tempDate = model.getTableDataItem(k, 2).toString();
				tempAmount = model.getTableDataItem(k, 3).toString();

				for(int i = 0; i < cells.size(); i++){
					if(tempNo.equals((String)((Vector)cells.get(i)).get(0))){
						((Vector)cells.get(i)).set(2,tempDate);
						((Vector)cells.get(i)).set(3,toNumberStr(tempAmount));
					}
				}
			}
			
			String temp;
			Vector colum;
			Vector cellstemp = new Vector();
			int viewRownum = 0;
			
			// Purpose "1" without balloon shows seven columns; any other case shows four.
			if("1".equals(yotKbn) && !dialogLoan.chkBalloon.isSelected()){
				viewRownum = 7;
			}else{
				viewRownum = 4;
			}
			
			if(!dialogLoan.chkBalloon.isSelected() && "1".equals(yotKbn)){
				// Multi-row view: every cells row except the first (index 0), with the amount
				// formatted for the currency and columns 5 and 6 number-formatted.
				for(int j = 1; j< cells.size(); j++){
					colum = new Vector();
					for(int k = 0; k< viewRownum; k++){
						temp = (String)((Vector)cells.get(j)).get(k);

						if(k == 3){
							temp =formatNumForCur(temp);
						}else if(k == 6){

							temp = toSpreadData(temp,2);
						}else if(k == 5){
							temp = toSpreadData(temp,0);
						}
						colum.add(temp);
					}
					cellstemp.add(j-1,colum);
				}
			}else{
				// Single-row view: only cells row 0, with four columns; cells must hold at least
				// one row here or get(0) fails.
				colum = new Vector();
				for(int i = 0; i< viewRownum; i++){
					temp = (String)((Vector)cells.get(0)).get(i);
					if(i == 3){
						temp = formatNumForCur(temp);
					}
					colum.add(temp);	
				}
				cellstemp.add(colum);
			}
			
			setDownDataList(cellstemp);
		}
		/**
		 * Builds the drawdown grid view from cells without reading the grid first, which suits a
		 * fresh load from refleshList; it uses the same row and column selection as clickBalloon.
		 */
		protected void checkBalloon(){
			
			String temp;
			Vector colum;
			Vector cellstemp = new Vector();
			int viewRownum = 0;
			
			if("1".equals(yotKbn) && !dialogLoan.chkBalloon.isSelected()){
				viewRownum = 7;
			}else{
				viewRownum = 4;
			}
						
			if(!dialogLoan.chkBalloon.isSelected() && "1".equals(yotKbn)){
				for(int j = 1; j< cells.size(); j++){
					colum = new Vector();
					for(int k = 0; k< viewRownum; k++){
						temp = (String)((Vector)cells.get(j)).get(k);
						
						if(k == 3){
							temp =formatNumForCur(temp);
						}else if(k == 6){
							temp = toSpreadData(temp,0);
						}else if(k == 5){
							temp = toSpreadData(temp,2);
						}
						colum.add(temp);
					}
					cellstemp.add(j-1,colum);
				}
			}else{
				colum = new Vector();
				for(int i = 0; i< viewRownum; i++){
					temp = (String)((Vector)cells.get(0)).get(i);
					if(i == 3){
						temp = formatNumForCur(temp);
					}
					colum.add(temp);	
				}
				cellstemp.add(colum);
			}
			
			setDownDataList(cellstemp);
		
		}
		
		/**
		 * Empty or null input gives "", numeric text is formatted by NumberFormatUtil with the
		 * given decimal places, and any other text is returned unchanged.
		 */
		protected String toSpreadData(String data,int digit){
			if(Util.isNullOrEmpty(data)){
				return "";
			}else{
				if(Util.isNumber(data)){
					return NumberFormatUtil.formatNumber(data,digit);
				}else{
					return data;
				}
			}
		}
		/**
		 * editCtrl reads loanArray by position: contract date, loan amount, raw schedule list,
		 * then the currency code (USD for combo index 0, otherwise JPY). Adding or reordering
		 * entries here must be matched in editCtrl.
		 */
		public void setFeeData(){
			editCtrl.loanArray.clear();
			editCtrl.loanArray.add(dialogLoan.dtDateOfLA.getValue());
			editCtrl.loanArray.add(dialogLoan.numLoanAmount.getValue());
			//手数料計算のマージ用データを追加
			editCtrl.loanArray.add(list);
			
			//通貨コードを設定
			if(dialogLoan.ctrlCur.getComboBox().getSelectedIndex()==0){
				editCtrl.loanArray.add(USD);
			}else{
				editCtrl.loanArray.add(JPY);
			}
		}

		/**
		 * 日付のチェック
		 * 
		 * @param sYear
		 * @param sMon
		 * @param sDay
		 * @return 結果コード 1:正常
		 * -1:日付の指定に誤りがある
		 *  0:入力なし
		 * 
		 */
		public int chkDate(String sYear, String sMon, String sDay) {

			int iYear;
			int[] aTable = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

			Calendar cal = Calendar.getInstance();
			
			//入力なしの確認
			try {
				if ( sYear.equals("") && sMon.equals("") && sDay.equals("")) {
					return 0;
				}
				if ( sYear.equals("") || sMon.equals("") || sDay.equals("")) {
					return -1;
				}

			//年のチェック
			iYear = Integer.parseInt(sYear);
			if ( chkYear(sYear) <= 0 ) {
				return -1;
			}
			
			//月、日のチェック
			if ( ((GregorianCalendar)cal).isLeapYear(iYear)) {
				aTable[1] = 29;
			}
			
			if (	1 > Integer.parseInt(sMon) || Integer.parseInt(sMon) > 12
			 ||  1 > Integer.parseInt(sDay)
			 || 	Integer.parseInt(sDay) > aTable[Integer.parseInt(sMon) - 1]) {
				return -1;
			}

			} catch (Exception e) {
				return -1;
			}

			return 1;

		}
		/**
		 * 年のチェック
		 * 
		 * @param sYear
		 * @return 結果コード 1:正常
		 * -1:入力年の指定に誤りがある
		 *  0:入力なし
		 * 
		 */
		public int chkYear(String sYear) {

			int iYear;

			//入力なしの確認
			if (sYear.equals("")) {
				return 0;
			}

			try {
				iYear = Integer.parseInt(sYear);
				if (iYear > 9999 || iYear < 1000) {
					return -1;
				}
			} catch (Exception e) {
				return -1;
			}

			return 1;

		}
		/**
		 * 編集完了後のセルの値をチェックする。
		 *
		 */
		protected void doLiveTable1AfterEditCell(JCEditCellEvent evt) {

		
			String strTemp = "";
			int intRow;
			int intColum;
		
			intRow = evt.getRow();
			intColum = evt.getColumn();
			
			if(intColum != 2 && intColum !=3){
				return;
			}
			
			if(intColum == 2){
				
				strTemp = (String) dialogLoan.ssDrawdownds.getTableDataItem(intRow, intColum);
				if("".equals(Util.avoidNull(strTemp))){
					return;
				}

				try{

					// A date must be at least 8 characters, split into exactly three "/" parts and
					// pass chkDate. "2024/2/5" passes and is rewritten in normalized form from the
					// first 10 characters of the YMDHMS string.
					if(strTemp.length()<8){
						throw new Exception();
					}
						
					int i = strTemp.split("/").length;
	
					if(i!=3){
						throw new Exception();
					}

					String[] a = strTemp.split("/");

					int k = chkDate(a[0],a[1],a[2]);
										
					if(k!=1){
						throw new Exception();
					}

					Date date = DateUtil.toYMDDate(strTemp);
					
					dialogLoan.ssDrawdownds.setCell(intRow, intColum, DateUtil.toYMDHMSString(date).substring(0,10));
					
				}catch(Exception e){
					dialogLoan.ssDrawdownds.setCell(intRow, intColum, strPaymentDate);
					return;
				}
				
			}else if(intColum==3){
				strTemp = ((String) dialogLoan.ssDrawdownds.getTableDataItem(intRow, intColum)).trim();
			
				if("".equals(Util.avoidNull(strTemp))){
					return;
				}
			
				try{
					double tempDou = Double.parseDouble(strTemp);
				
					// USD amounts must be below 1,000,000,000,000 and get two decimals; JPY
					// amounts must be below 100,000,000,000,000 and get none. Any parse failure or
					// overflow restores the saved amount in the same format.
					if(dialogLoan.ctrlCur.getComboBox().getSelectedIndex()==0){
						if(tempDou>=Double.parseDouble("1000000000000")){
							throw new Exception();
						}
						dialogLoan.ssDrawdownds.setCell(intRow, intColum, toSpreadData(strTemp,2));
					}else{
						if(tempDou>=Double.parseDouble("100000000000000")){
							throw new Exception();
						}
						dialogLoan.ssDrawdownds.setCell(intRow, intColum, toSpreadData(strTemp,0));
					}			
				}catch(Exception e){
					
					if(dialogLoan.ctrlCur.getComboBox().getSelectedIndex()==0){
						dialogLoan.ssDrawdownds.setCell(intRow, intColum, toSpreadData(strPaymentAmount,2));
					}else{
						dialogLoan.ssDrawdownds.setCell(intRow, intColum, toSpreadData(strPaymentAmount,0));
					}				
					return;
				}
			}
		}
	
		/**
		 * Saves the cell value before an edit starts. Amounts are also shown without commas while
		 * being edited, so the edit parses as a plain number.
		 */
		protected void doLiveTable1BeforeEditCell(JCEditCellEvent evt) {
		
			int intRow;
			int intColum;
		
			intRow = evt.getRow();
			intColum = evt.getColumn();
			
			if(intColum==2){
				strPaymentDate =(String) dialogLoan.ssDrawdownds.getTableDataItem(intRow, intColum);
			}
			if(intColum==3){
				strPaymentAmount =toNumberStr((String)dialogLoan.ssDrawdownds.getTableDataItem(intRow, intColum));
				dialogLoan.ssDrawdownds.setCell(intRow, intColum, strPaymentAmount);
			}
				
		}
		/**
		 * Collects the header for modify into a TreeMap. Dates become YMD strings, or "" when
		 * unset, and the currency, rank, lease and balloon choices become the codes reflesh reads
		 * back.
		 */
		protected Map getDataList(){
		

			Map<String, Object> map = new TreeMap<String, Object>();
			
			//データ収録
			map.put("loanDataNo", loanDataNo);

			map.put("kaiCode", dialogLoan.ctrlOwnerCompany.getValue());
			map.put("lOAN_AMOUNT",dialogLoan.numLoanAmount.getValue());
			map.put("lOAN_DATE",toYMDDateStr(dialogLoan.dtLoanDate.getValue()));			
			if(dialogLoan.ctrlCur.getComboBox().getSelectedIndex()==0){
				map.put("lOAN_CUR_CODE",USD);
			}else{
				map.put("lOAN_CUR_CODE",JPY);
			}
			if(dialogLoan.rdoSenior.isSelected()){
				map.put("lOAN_RANK_KBN","01");
			}else{
				map.put("lOAN_RANK_KBN","02");
			}
			if(dialogLoan.chkLease.isSelected()){
				map.put("lEASE_KBN","01");
			}else{
				map.put("lEASE_KBN","02");
			}
			if(dialogLoan.chkBalloon.isSelected()){
				map.put("bALLOON_KBN","01");
			}else{
				map.put("bALLOON_KBN","02");
			}
			map.put("cONTRACT_DATE",toYMDDateStr(dialogLoan.dtDateOfLA.getValue()));
			return map;
		}
	
		/**
		 * Currency index 0 (USD) formats with two decimals and any other index with none; an empty
		 * input gives "".
		 */
		protected String formatNumForCur(String str){
			
			String strR = "";
			
			if(dialogLoan.ctrlCur.getComboBox().getSelectedIndex()==0){
				strR = toSpreadData(str,2);
			}else{
				strR = toSpreadData(str,0);
			}
			
			return strR;
		}

		/**
		 * Null gives ""; otherwise the text is trimmed and every comma removed, so " 1,234.50 "
		 * becomes "1234.50".
		 */
		protected String toNumberStr(String strNumber) {
	
			if (strNumber == null) {
				return "";
			}
	
			String temp = strNumber.trim();
	
			temp = temp.replace(",", "");
	
			return temp;
		}
	
		/**
		 * サーバー側から来た日付を日付の文字(YYYY/MM/DD)に変換し、返します。<br>
		 *
		 * @param strServerDate サーバー側からくる日付
		 * @return クライアント側へ表示用の日付の文字
		 */
		protected String toClientDateStr(String strServerDate) {
	
			String returnDate = "";
	
			if (Util.isNullOrEmpty(strServerDate)) {
				returnDate = "";
			} else {
				// サーバーから来た日付
				try {
					// クライアント側に表現する日付の文字（YYYY/MM/DD)に変換
					Date date = DateUtil.toYMDDate(strServerDate);
					returnDate =DateUtil.toYMDString(date);
				} catch (ParseException e) {
					returnDate = "";
				}
			}
	
			return returnDate;
	
		}
	
		/**
		 * クライアント側の日付をサーバーへ送れる文字列に変換し、返します。<br>
		 *
		 * @param dtDate サーバーへ送れる文字列へ変換する時間
		 * @return サーバーへ送れる日付の文字列
		 */
		protected String toYMDDateStr(Date dtDate) {
	
			String returnDate = "";
	
			if (Util.isNullOrEmpty(dtDate)) {
				returnDate = "";
			} else {
				returnDate = DateUtil.toYMDString(dtDate);
			}
	
			return returnDate;
	
		}
	
		/**
		 * Maps event codes "00" to "06" to their display words, maps any other non-empty code to
		 * one shared fallback word and maps an empty code to "".
		 */
		protected String getWordForList(String strEventID){
			String event = "";
			if(!Util.isNullOrEmpty(strEventID)){
				if("00".equals(strEventID)){
					event = getWord("C02375");
				}else if("01".equals(strEventID)){
					event = getWord("C02244");
				}else if("02".equals(strEventID)){
					event = getWord("C02245");
				}else if("03".equals(strEventID)){
					event = getWord("C02246");
				}else if("04".equals(strEventID)){
					event = getWord("C02247");
				}else if("05".equals(strEventID)){
					event = getWord("C02248");
				}else if("06".equals(strEventID)){
					event = getWord("C02249");	
				}else{
					event = getWord("C02250");
				}	
			}	
			return event;
		}
		/**
		 * Replaces the lender grid's data and row count, then selects the first row and cell.
		 */
		protected void setDataList(Vector cells){
			dialogLoan.ssLendersds.setCells(cells);
			dialogLoan.ssLendersds.setNumRows(cells.size());
			dialogLoan.ssLenders.setDataSource(dialogLoan.ssLendersds);
	
			dialogLoan.ssLenders.setRowSelection(0, 0);
			dialogLoan.ssLenders.setCurrentCell(0, 0);
		}
		/**
		 * Only the drawdown data source is replaced here; selection is left as it was, and
		 * refleshList clears it separately.
		 */
		protected void setDownDataList(Vector cells){
			dialogLoan.ssDrawdownds.setCells(cells);
			dialogLoan.ssDrawdownds.setNumRows(cells.size());
			dialogLoan.ssDrawdown.setDataSource(dialogLoan.ssDrawdownds);
		}

	    public int getCurrencyDigit() {
	        return currencyDigit;
	    }

		/**
		 * On a currency change, the amount field and every non-empty amount cell in the grid are
		 * reformatted: two decimals for USD (index 0), none for JPY. Commas are stripped first so
		 * the number can be parsed again.
		 */
		public void doComboBoxctrlCurAction() {
			
			if(dialogLoan.ctrlCur.getComboBox().getSelectedIndex()==0){
				dialogLoan.numLoanAmount.setNumericFormat("#,##0.00");
			}else{
				dialogLoan.numLoanAmount.setNumericFormat("#,##0");
			}

			TableDataModel model =dialogLoan.ssDrawdown.getDataSource();

			for(int i = 0; i<model.getNumRows();i++){
				if(Util.isNullOrEmpty(model.getTableDataItem(i, 3)))
					continue;
				String strAmount = model.getTableDataItem(i, 3).toString().replace(",","");
				if(dialogLoan.ctrlCur.getComboBox().getSelectedIndex()==0){
					dialogLoan.ssDrawdownds.setCell(i, 3, toSpreadData(strAmount,2));
				}else{
					dialogLoan.ssDrawdownds.setCell(i, 3, toSpreadData(strAmount,0));
				}
			}

		}

		
	
	}
