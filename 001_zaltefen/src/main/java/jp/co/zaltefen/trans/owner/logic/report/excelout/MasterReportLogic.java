/*
 * Turns search results into Excel bytes for several masters and fixed-asset lists. Each public
 * method follows the same order. It builds the report layout, which already writes its header row,
 * and fetches a logic component from the singleton Seasar S2Container by class or by component
 * name. It then loads the rows and rejects an empty or oversized result with a TException. Finally
 * it lets the layout append the rows and returns the layout's binary form. The class keeps no
 * fields; all state lives in locals for the length of one call.
 */
package jp.co.zaltefen.trans.owner.logic.report.excelout;

import java.io.IOException;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.logic.fixedasset.DivestmentEntryLogic;
import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedAssetEntryLogic;
import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedAssetLogic;
import jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto;
import jp.co.zaltefen.trans.owner.logic.info.MasterInfoLogic;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * マスターExcel
 */
public class MasterReportLogic {

	/**
	 * 除却明細EXCEL出力
	 *
	 * @param lang
	 * @param dto
	 * @return 固定資産除却
	 * @throws IOException
	 * @throws TException
	 */
	public byte[] getDivestmentEntryReport(String lang, SearchDto dto) throws IOException, TException {

		// The layout is built before the search, so if the search throws or the result is
		// rejected, the sheet with its header is simply discarded.
		DivestmentEntryReport layout = new DivestmentEntryReport(lang);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// This component is looked up by class, whereas the master reports below look theirs up by
		// component name and use them through the MasterInfoLogic type.
		DivestmentEntryLogic logic = (DivestmentEntryLogic) container.getComponent(DivestmentEntryLogic.class);

	    // find takes no arguments, so the search criteria must reach the logic through init first.
	    List list = null;

		// ダイアログ明細情報を格納
	    logic.init(dto, null);

	    // 一覧画面を検索
	    list = logic.find();

		// The null test comes first, so isEmpty is never called on null; a result with no rows
		// yields warning W00100 instead of an empty workbook.
		if ((list == null) || (list.isEmpty())) {
			throw new TException("W00100");
		}

		// An .xls sheet written with HSSF holds at most 65,536 rows and row 0 is the header, so
		// this check accepts up to 65,534 data rows; 65,535 or more throws W00213 before any row
		// is written.
		if (list.size() >= 65535) {
			throw new TException("W00213");
		}

		// createReport appends the rows below the header, and getBinary returns the workbook as
		// bytes.
		layout.createReport(list);
		return layout.getBinary();
	}


	/**
	 * 船マスタExcel
	 * 
	 * @param lang
	 * @param dto
	 * @return 船マスタ
	 * @throws IOException
	 * @throws TException
	 */
	public byte[] getVesselMstEntryReport(String lang, MasterSearchDto dto)
	        throws IOException, TException {

		VesselMstEntryReport layout = new VesselMstEntryReport(lang);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		MasterInfoLogic logic = (MasterInfoLogic) container
		        .getComponent("VesselMstEntryLogic");
		// The component found under this name must implement MasterInfoLogic, or the cast fails;
		// find receives the search DTO directly.
		List list = logic.find(dto);

		if ((list == null) || (list.isEmpty())) {
			throw new TException("W00100");
		}

		if (list.size() >= 65535) {
			throw new TException("W00213");
		}

		layout.createReport(list);
		return layout.getBinary();
	}

	/**
	 * 減価償却方針マスタExcel
	 * 
	 * @param lang
	 * @param dto
	 * @return 減価償却方針マスタ
	 * @throws IOException
	 * @throws TException
	 */
	public byte[] getFixedAssetPolicyReport(String lang, MasterSearchDto dto)
	        throws IOException, TException {

		FixedAssetPolicyReport layout = new FixedAssetPolicyReport(lang);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		MasterInfoLogic logic = (MasterInfoLogic) container
		        .getComponent("FixedAssetPolicyLogic");
		List list = logic.find(dto);

		if ((list == null) || (list.isEmpty())) {
			throw new TException("W00100");
		}

		if (list.size() >= 65535) {
			throw new TException("W00213");
		}

		layout.createReport(list);
		return layout.getBinary();
	}

	/**
	 * 資産種別マスタレポートを取得
	 * 
	 * @param lang
	 * @param dto
	 * @return bytes
	 * @throws IOException
	 * @throws TException
	 */
	public byte[] getAssetKindMasterReport(String lang, MasterSearchDto dto)
	        throws IOException, TException {

		AssetKindMasterReport layout = new AssetKindMasterReport(lang);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		MasterInfoLogic logic = (MasterInfoLogic) container
		        .getComponent("AssetKindMasterLogic");
		List list = logic.find(dto);

		if ((list == null) || (list.isEmpty())) {
			throw new TException("W00100");
		}

		if (list.size() >= 65535) {
			throw new TException("W00213");
		}

		layout.createReport(list);
		return layout.getBinary();
	}

	/**
	 * 固定資産明細マスタExcel
	 * 
	 * @param lang
	 * @param dto
	 * @return ItemSettingMaster
	 * @throws IOException
	 * @throws TException
	 */
	public byte[] getItemSettingMasterReport(String lang, MasterSearchDto dto)
	        throws IOException, TException {

		ItemSettingMasterReport layout = new ItemSettingMasterReport(lang);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		MasterInfoLogic logic = (MasterInfoLogic) container
		        .getComponent("ItemSettingMasterLogic");
		List list = logic.find(dto);

		if ((list == null) || (list.isEmpty())) {
			throw new TException("W00100");
		}

		if (list.size() >= 65535) {
			throw new TException("W00213");
		}

		layout.createReport(list);
		return layout.getBinary();
	}

	/**
	 * 仕訳制御マスタExcel
	 * 
	 * @param lang
	 * @param dto
	 * @return JournalizingControlMaster
	 * @throws IOException
	 * @throws TException
	 */
	public byte[] getJournalizingControlMasterReport(String lang,
	        MasterSearchDto dto) throws IOException, TException {

		JournalizingControlMasterReport layout = new JournalizingControlMasterReport(
		        lang);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		MasterInfoLogic logic = (MasterInfoLogic) container
		        .getComponent("JournalizingControlMasterLogic");
		// Elements must be JournalizingControlMasterListDto instances, because that report's
		// createReport casts each one to that type.
		List list = logic.find(dto);

		if ((list == null) || (list.isEmpty())) {
			throw new TException("W00100");
		}

		if (list.size() >= 65535) {
			throw new TException("W00213");
		}

		layout.createReport(list);
		return layout.getBinary();
	}

	/**
	 * 固定資産情報登録EXCEL出力
	 *
	 * @param lang
	 * @param dto
	 * @return 固定資産情報登録
	 * @throws IOException
	 * @throws TException
	 */
	public byte[] getFixedAssetInformationReport(String lang, SearchDto dto) throws IOException, TException {

		FixedAssetInformationRegistrationReport layout = new FixedAssetInformationRegistrationReport(lang);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FixedAssetEntryLogic logic = (FixedAssetEntryLogic) container.getComponent(FixedAssetEntryLogic.class);

	    List list = null;

		// ダイアログ明細情報を格納
	    logic.init(dto, null, null, null, null, null, 0);

	    // Here init takes the DTO, five nulls and 0, and the rows are read from the
	    // FixedAssetLogic that the entry logic exposes instead of from a find call.
	    FixedAssetLogic fixLogic = logic.getFixedAsset();

	    list = fixLogic.getDataList();

		if ((list == null) || (list.isEmpty())) {
			throw new TException("W00100");
		}

		// This uses the same empty-result and row-limit rules as the other reports.
		if (list.size() >= 65535) {
			throw new TException("W00213");
		}

		layout.createReport(list);
		return layout.getBinary();
	}
}
