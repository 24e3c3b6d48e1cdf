/*
 * Drives the asset group master screen: a search list on the main panel plus a modal dialog for
 * creating, editing or copying one record. Each server call adds a request object and an EVENT
 * value, then calls request or download against MF0050AssetGroupMasterServlet. Search results
 * become row vectors whose column positions come from the panel's SC enum. Edit, Copy and Delete
 * re-fetch the selected record by its code instead of using the table cells. New, Edit and Copy
 * replace the dialog and mode fields, which btnExecute_Click's validation and parameter building
 * read later.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.entity.FaAssetGroupMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetGroupSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 固定資産グループマスタ コントローラ
 */
public class MF0050AssetGroupMasterPanelCtrl extends FACtrl {

	/**
	 * Servlet that receives every request from this controller. The EVENT value sent with each
	 * request chooses the operation.
	 */
	private static final String TARGET_SERVLET = "MF0050AssetGroupMasterServlet";
	
	/** パネル */
	private MF0050AssetGroupMasterPanel panel;
	
	/** ダイアログ */
	private MF0050AssetGroupMasterDialog dialog;
	
	/** mode */
	private Mode mode;
	
	/** 編集区分 **/
	private static enum Mode {
		/** 新規 */
		NEW,
		/** 編集 */
		MODIFY,
		/** コピー */
		COPY;
	}
	
	/**
	 * コンストラクタ
	 */
	public MF0050AssetGroupMasterPanelCtrl() {
		super();
		// The panel is created before initializeMainPanel runs, because that method enables and
		// disables the panel's buttons.
		panel = new MF0050AssetGroupMasterPanel(this);
		initializeMainPanel();
	}
	
	/**
	 * パネルを返す
	 * @return TPanel パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}
    
	/**
	 * 初期化処理。
	 */
	public void initializeMainPanel() {
		try{
			// Without the control master data, or when the company does not use asset groups,
			// every button and the range field are disabled and the screen cannot be used.
			if(faControll == null){
				//固定資産コントロールマスタ情報の取得に失敗しました。
				super.showMessage(panel, "I00001", new Object[] {"固定資産コントロールマスタ情報の取得に失敗しました。"});
				setAllEnabled(false);
				return;
			}
			//固定資産グループを利用するしない判断をする。
			if(!faControll.isAssetGroupUse() ){
				setAllEnabled(false);
				//その会社で資産グループを利用しない
				super.showMessage(panel, "I00001", new Object[] {"C03945"} );
				return;
			}
			// On a normal start New, Search and Excel stay usable, while Edit, Copy and Delete
			// wait for a search that returns rows.
			setMainButtonEnabled(false);
			
		}catch(Exception ex){
			setMainButtonEnabled(false);
			errorHandler(panel , "E00009", new Object[] {});
		}
	}
	/**
	 * 新規ボタン押下。
	 */
	public void btnNew_Click() {
		// The dialog must exist before getInitialFaAssetGrpMstValue is called, because that method
		// reads the default dates from the dialog's calendars.
		dialog = new MF0050AssetGroupMasterDialog(panel.getParentFrame(), true, this);
		FaAssetGroupMst bean = getInitialFaAssetGrpMstValue();
		initializeEditPanel(bean, Mode.NEW);
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}

	/**
	 * 検索ボタン押下。
	 */
	public void btnSearch_Click() {

		try{
			//検索条件の入力チェックを行う。
			if(!isInputRightWhenSearch()){
				return;
			}
			setMainButtonEnabled(false);
			//DataListを空にする。
			setDataList(new Vector<Vector>());
			
			List<FaAssetGroupMst> list = getAssetGrpMst(getSearchCondition());
			if (list == null || list.size() == 0) {
				//対象データが存在しません。
				super.showMessage(panel, "I00022", new Object[] {});
				return;
			}
			setDataList(getConvertedToVectorData(list));
			//TableModelのcurrentを初期化
	        panel.ssFaAssetGroup.setRowSelection(0, 0);
	        panel.ssFaAssetGroup.setCurrentCell(0, 0);
	        setMainButtonEnabled(true);
		}catch(Exception ex){
			setMainButtonEnabled(false);
			errorHandler(panel , "E00009", new Object[] {});
		}
		
	}
	/**
	 * 編集ボタン押下。
	 */
	public void btnEdit_Click() {
		try{
			// The record is re-read from the server by the selected code. If the query finds
			// nothing, I00038 is shown and no dialog opens.
			FaAssetGroupMst bean = getSelectedValue();
			if(Util.isNullOrEmpty(bean)){
				//選択行は存在しません。
				super.showMessage(panel, "I00038", new Object[] {});
				return ;
			}
			dialog = new MF0050AssetGroupMasterDialog(panel.getParentFrame(), true, this);
			initializeEditPanel(bean, Mode.MODIFY);
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		}catch(Exception ex){
			setMainButtonEnabled(false);
			errorHandler(panel , "E00009", new Object[] {});
		}
	}
	
	/**
	 * コピーボタン押下。
	 */
	public void btnCopy_Click() {
		try{
			FaAssetGroupMst bean = getSelectedValue();
			if(Util.isNullOrEmpty(bean)){
				//選択行は存在しません。
				super.showMessage(panel, "I00038", new Object[] {});
				return ;
			}
			dialog = new MF0050AssetGroupMasterDialog(panel.getParentFrame(), true, this);
			// COPY fills the dialog from the selected record but, unlike MODIFY, does not lock the
			// code field. Validation later rejects a code that already exists.
			initializeEditPanel(bean, Mode.COPY);
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		}catch(Exception ex){
			setMainButtonEnabled(false);
			errorHandler(panel , "E00009", new Object[] {});
		}
	}

	/**
	 * 削除ボタン押下。
	 */
	public void btnDelete_Click() {
		try{
			//確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011", new Object[]{})) {
				return ;
			}
			// After the user confirms, the record is re-read by the selected code and deleted, and
			// the list is then refreshed with the current range.
			FaAssetGroupMst bean = getSelectedValue();
			deleteAssetGrpMst(bean);
			//完了メッセージ
			showMessage(panel.getParentFrame(), "I00013", new Object[]{});
			//情報を再検索する
			btnSearch_Click();
		}catch(Exception ex){
			setMainButtonEnabled(false);
			errorHandler(panel , "E00009", new Object[] {});
		}
	}
	
	/**
	 *  Excel出力ボタン
	 */
	public void btnExcel_Click() {
		try {			
			if(!isInputRightWhenSearch()){
				return;
			}
			//確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011", new Object[]{})) {
				return;
			}
			// Excel output uses the same condition as Search, but goes through download instead of
			// request, so nothing is loaded into the table.
			addSendObject(getSearchCondition());
			addSendValues("EVENT", "outputFaAssetGroupMasterData");
			download(panel , TARGET_SERVLET);
		}catch(Exception ex){
			errorHandler(panel , "E00009", new Object[] {});
		}
	}
	/**
	 * 編集・コピー・削除ボタンを設定する事
	 * @param bln true:有効/false:無効
	 */
	private void setMainButtonEnabled(boolean bln) {
		// Only the buttons that act on a selected row are toggled here. New, Search and Excel keep
		// their state.
		panel.btnEdit.setEnabled(bln);
		panel.btnCopy.setEnabled(bln);
		panel.btnDelete.setEnabled(bln);
	}
	
	/**
	 * 全部のボタンを設定する事
	 * @param bln true:有効/false:無効
	 */
	private void setAllEnabled(boolean bln){
		panel.btnNew.setEnabled(bln);
		panel.btnSearch.setEnabled(bln);
		panel.btnEdit.setEnabled(bln);
		panel.btnCopy.setEnabled(bln);
		panel.btnDelete.setEnabled(bln);
		panel.btnExcel.setEnabled(bln);
		panel.assetGroupRangeField.setEnabled(bln);
	}
	
	
	/**
     * 検索パラメータの入力チェック
     * @return true:検証OK、false:検証NG
     */
    private boolean isInputRightWhenSearch() {
        // When the range field reports that its begin value is out of order with its end value,
        // the warning is shown and focus moves to the begin field.
        if (!panel.assetGroupRangeField.isBeginValueSmallerThanEndValue()) {
            //コード‘XXXXXXXXXX’のXXXXXXXXXX～XXXXXXXXXXの範囲が不正です。
            super.showMessage(panel, "W00036", new Object[]{"C03923"});
            panel.assetGroupRangeField.getBeginField().getField().requestFocus();
            return false;
        }
        return true;
    }
    /**
     * 検索条件の取得
     * @return FaAssetGroupSearchCondition
     */
    private FaAssetGroupSearchCondition getSearchCondition() {
        FaAssetGroupSearchCondition searchCon = new FaAssetGroupSearchCondition();
        // The condition limits the search to the logged-in user's company and the code range typed
        // on the panel.
        searchCon.setKaiCode(getLoginUserCompanyCode());
        searchCon.setCodeFrom(panel.assetGroupRangeField.getBeginValue());
        searchCon.setCodeTo(panel.assetGroupRangeField.getEndValue());
        return searchCon;
    }
    /**
     * 検索条件と一致なアセットグループマスター情報をリターン
     * @param searchBean
     * @return List<FaAssetGroupMst>
     * @throws Exception 
     */
	private List<FaAssetGroupMst> getAssetGrpMst(FaAssetGroupSearchCondition searchBean) throws Exception{
		addSendObject(searchBean);
		addSendValues("EVENT", "getFaAssetGroupMasterData");
		// A false result from request becomes a TException carrying the server's message, which
		// each button handler's catch turns into E00009.
		if(!request(TARGET_SERVLET)){
			throw new TException(getErrorMessage());
		}
		// The result is cast to a list of records without a check. Callers treat a null result and
		// an empty list the same way.
		return (List<FaAssetGroupMst>) super.getResultObject();
	}
	/**
	 * 検索結果をTable用のデータに変換する。
	 * @param retList
	 * @return Vector 
	 */
	private Vector<Vector> getConvertedToVectorData(List<FaAssetGroupMst> retList) {
		Vector<Vector> list = new Vector<Vector>();
		for(int row = 0 ; row < retList.size() ; row ++){
			FaAssetGroupMst bean = retList.get(row);
			Vector<String> rowList = new Vector<String>();
			// Vector.add(index, value) needs index ≤ current size. These six calls therefore rely
			// on the ordinals of these SC constants being consecutive from 0 in the order written,
			// and an out-of-order ordinal would throw.
			rowList.add(MF0050AssetGroupMasterPanel.SC.assetGrpCode.ordinal(), bean.getASSET_GRP_CODE());
			rowList.add(MF0050AssetGroupMasterPanel.SC.assetGrpName.ordinal(), bean.getASSET_GRP_NAME());
			rowList.add(MF0050AssetGroupMasterPanel.SC.assetGrpNames.ordinal(), bean.getASSET_GRP_NAME_S());
			rowList.add(MF0050AssetGroupMasterPanel.SC.assetGrpNamek.ordinal(), bean.getASSET_GRP_NAME_K());
			// Dates are stored in the row as strings from DateUtil.toYMDString, not as date
			// objects.
			rowList.add(MF0050AssetGroupMasterPanel.SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
			rowList.add(MF0050AssetGroupMasterPanel.SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));
			list.add(row, rowList);
		}
		return list;
	}
	/**
	 * データをTableに設定する。
	 * @param vc
	 */
	private void setDataList(Vector<Vector> vc) {
		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from the number of SC constants, so a new column needs both a new
		// SC constant and a new cell in getConvertedToVectorData.
		ds.setNumColumns(MF0050AssetGroupMasterPanel.SC.values().length);
		ds.setNumRows(vc.size());
		ds.setCells(vc);
		panel.ssFaAssetGroup.setDataSource(ds);
	}
	/**
	 * 選択行のデータをリターン
	 * @return FaAssetGroupMst
	 * @throws Exception 
	 */
	private FaAssetGroupMst getSelectedValue() throws Exception {
		TableDataModel modelDetails =	panel.ssFaAssetGroup.getDataSource();
        // Only the code is taken from the current row. The full record comes from a fresh server
        // query.
        String assetGrpCode = (String) modelDetails.getTableDataItem(panel.ssFaAssetGroup.getCurrentRow(), MF0050AssetGroupMasterPanel.SC.assetGrpCode.ordinal());
        return getAssetGrpMst(getLoginUserCompanyCode(),assetGrpCode);
	}
	/**
	 * 検索条件と一致なアセットグループマスター情報をリターン
	 * @param kaiCode 
	 * @param assetGrp 
	 * @return FaAssetGroupMst
	 * @throws Exception 
	 */
	private FaAssetGroupMst getAssetGrpMst(String kaiCode, String assetGrp) throws Exception {
		FaAssetGroupSearchCondition searchCon = new FaAssetGroupSearchCondition();
		searchCon.setKaiCode(kaiCode);
		// Setting begin and end to the same code turns the range search into a lookup of that one
		// code. The method returns the first match, or null if there is none.
		searchCon.setCodeFrom(assetGrp);
		searchCon.setCodeTo(assetGrp);
		List<FaAssetGroupMst> list = getAssetGrpMst(searchCon);
		if(list == null || list.size() == 0){
			return null ;
		}
		return list.get(0);
	}
	/**
	 * 選択行のデータを削除する
	 * @param bean
	 * @throws Exception 
	 */
	private void deleteAssetGrpMst(FaAssetGroupMst bean) throws Exception {
		addSendValues("EVENT", "deleteFaAssetGroupMasterData");
		addSendObject(bean);
		if(!request(TARGET_SERVLET)){
			throw new TException(getErrorMessage());
		}
	}
	/**
	 * ダイアログの初期データ
	 */
	private FaAssetGroupMst getInitialFaAssetGrpMstValue() {
		FaAssetGroupMst bean = new FaAssetGroupMst();
		// New records default to the widest range the date pickers allow, from their minimum date
		// to their maximum date.
		bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
		bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());
		return bean ;
	}
	/**
	 * ダイアログに値と編集区分を設定する
	 * @param bean
	 * @param editMode
	 */
	private void initializeEditPanel(FaAssetGroupMst bean, Mode editMode) {
		// The mode is kept for isInputRightWhenExecute, which checks for duplicate codes only in
		// NEW and COPY.
		this.mode = editMode;
		dialog.ctrlAssetGrpCode.setValue(bean.getASSET_GRP_CODE());
		dialog.ctrlAssetGrpName.setValue(bean.getASSET_GRP_NAME());
		dialog.ctrlAssetGrpAbbreviationName.setValue(bean.getASSET_GRP_NAME_S());
		dialog.ctrlAssetGrpNameForSearch.setValue(bean.getASSET_GRP_NAME_K());
		dialog.dtBeginDate.setValue(bean.getSTR_DATE());
		dialog.dtEndDate.setValue(bean.getEND_DATE());
		
		//新規
		if (Mode.NEW == editMode) {
			dialog.setTitle(getWord("C01698"));
			dialog.ctrlAssetGrpCode.setEditable(true);
		}
		//編集
		if (Mode.MODIFY == editMode) {
			dialog.setTitle(getWord("C00977"));
			// The code is locked when editing because it is the value each record is looked up by.
			dialog.ctrlAssetGrpCode.setEditable(false);
		}
		//コピー
		if (Mode.COPY == editMode) {
			dialog.setTitle(getWord("C01738"));
		}
	}
	/**
	 * 実行ボタン押下。
	 */
	public void btnExecute_Click() {
		try{
			//情報の入力チェックを行う。
			if(!isInputRightWhenExecute()){
				return;
			}
			//確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011", new Object[]{})) {
				return;
			}
			// The same entry event is sent in every mode. The bean from getParamater carries no
			// mode.
			addSendObject(getParamater()); 
	        addSendValues("EVENT", "entryFaAssetGroupMaster");
	        if(!request(TARGET_SERVLET)){
	        	throw new TException(getErrorMessage());
	        }
	        //完了メッセージ
			showMessage(panel.getParentFrame(), "I00013", new Object[]{});
			//ダイアログを閉じる。
			btnClose_Click();
			//情報を再検索する。
			btnSearch_Click();
		}catch(Exception ex){
			errorHandler(panel , "E00009", new Object[] {});
		}
	}
	/**
	 * ダイアログを閉じる。
	 */
	public void btnClose_Click() {
		// The dialog is only hidden, not disposed. Each New, Edit or Copy builds a new one.
		dialog.setVisible(false);
	}
	/**
	 * データーの入力チェック
	 * @throws Exception 
	 */
    private boolean isInputRightWhenExecute() throws Exception {
    	// Checks run in this order and stop at the first failure: code, duplicate code, name,
    	// abbreviation, search name, begin date, end date, then date order. Each failure shows one
    	// message and focuses its field.
    	if(Util.isNullOrEmpty(dialog.ctrlAssetGrpCode.getValue())){
    		//I00002;{0}を入力してください。
    		showMessage(dialog, "I00002" ,new Object[]{"C03920"});
    		dialog.ctrlAssetGrpCode.requestTextFocus();
    		return false ;
    	}
    	if(Mode.NEW == mode || Mode.COPY == mode){
    		// The duplicate check queries the server for the typed code in the user's company, and
    		// any match blocks saving. For example, copying group A001 without changing its code
    		// fails here.
    		FaAssetGroupMst bean = getAssetGrpMst(getLoginUserCompanyCode(), dialog.ctrlAssetGrpCode.getValue());
    		if(!Util.isNullOrEmpty(bean)){
    			//W00005;下記、コードは既に登録されています。　\n {0}
    			showMessage(dialog, "W00005" ,new Object[]{dialog.ctrlAssetGrpCode.getLabelText()});
    			dialog.ctrlAssetGrpCode.requestTextFocus();
        		return false ;
    		} 
    	}
    	if(Util.isNullOrEmpty(dialog.ctrlAssetGrpName.getValue())){
    		//I00002;{0}を入力してください。
    		showMessage(dialog, "I00002" ,new Object[]{"C03943"});
    		dialog.ctrlAssetGrpName.requestTextFocus();
    		return false ;
    	}
    	if(Util.isNullOrEmpty(dialog.ctrlAssetGrpAbbreviationName.getValue())){
    		//I00002;{0}を入力してください。
    		showMessage(dialog, "I00002" ,new Object[]{"C03921"});
    		dialog.ctrlAssetGrpAbbreviationName.requestTextFocus();
    		return false ;
    	}
    	if(Util.isNullOrEmpty(dialog.ctrlAssetGrpNameForSearch.getValue())){
    		//I00002;{0}を入力してください。
    		showMessage(dialog, "I00002" ,new Object[]{"C03922"});
    		dialog.ctrlAssetGrpNameForSearch.requestTextFocus();
    		return false ;
    	}
    	if(Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
			//I00002 {0}を入力してください。
			showMessage(dialog ,"I00002", new Object[]{dialog.dtBeginDate.getLabelText()});
			dialog.dtBeginDate.requestFocus();
			return false;
		}
		if(Util.isNullOrEmpty(dialog.dtEndDate.getValue())){
			//I00002 {0}を入力してください。
			showMessage(dialog ,"I00002", new Object[]{dialog.dtEndDate.getLabelText()});
			dialog.dtEndDate.requestFocus();
			return false;
		}
		//開始日付≦終了日付
		if(!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue() ,dialog.dtEndDate.getValue())){
			//W00035 {0}に正常な値を入力してください。(X >= Y)
			super.showMessage(dialog, "W00035", new Object[]{"C00055"});
			dialog.dtBeginDate.requestFocus();
			return false ;
		}
    	return true;
    }
    /**
	 * データーの入力チェックOk の後、パラメータをサーブレットへ送る
	 * @return FaAssetGroupMst
	 */
	private FaAssetGroupMst getParamater() {
		FaAssetGroupMst bean = new FaAssetGroupMst();
		// The company code and user ID come from the login rather than the dialog. Every other
		// value is read from the dialog fields.
		bean.setKAI_CODE(getLoginUserCompanyCode());
		bean.setASSET_GRP_CODE(dialog.ctrlAssetGrpCode.getValue());
		bean.setASSET_GRP_NAME(dialog.ctrlAssetGrpName.getValue());
		bean.setASSET_GRP_NAME_S(dialog.ctrlAssetGrpAbbreviationName.getValue());
		bean.setASSET_GRP_NAME_K(dialog.ctrlAssetGrpNameForSearch.getValue());
		bean.setSTR_DATE(dialog.dtBeginDate.getValue());
		bean.setEND_DATE(dialog.dtEndDate.getValue());
		bean.setUSR_ID(getLoginUserID());
		return bean ;
	}
}
