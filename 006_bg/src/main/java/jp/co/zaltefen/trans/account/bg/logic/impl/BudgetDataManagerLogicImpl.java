/*
 * Acts as the front for budget work: each method looks up a named component in the Seasar
 * container, hands it the company code, language, user ID or program ID held in this object's
 * fields, and delegates the work to it. These fields come only from the setters, so they should be
 * called before any operation; until then the codes are empty strings and the language is null.
 * Viewing, registering, updating and deleting budgets go through the budget data component.
 * Uploads run in order: readingExcel loads spreadsheets, takingExcel checks and registers one
 * file, and the error-list methods report on them. lock and unlock set or clear the exclusion mark
 * on the headers of a year and budget type.
 */
package jp.co.zaltefen.trans.account.bg.logic.impl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.dao.BG_J_ERR_DATDao;
import jp.co.zaltefen.trans.account.bg.dao.BG_TMP_DATDao;
import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.account.bg.entity.BG_J_ERR_DAT;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN_HDR;
import jp.co.zaltefen.trans.account.bg.logic.BGDataOperLogic;
import jp.co.zaltefen.trans.account.bg.logic.BudgetDataCreatorLogic;
import jp.co.zaltefen.trans.account.bg.logic.BudgetDataManagerLogic;
import jp.co.zaltefen.trans.account.bg.logic.ExcelConversionPersionLogic;
import jp.co.zaltefen.trans.account.bg.logic.OldBGDataCreatorLogic;
import jp.co.zaltefen.trans.account.bg.logic.OldBalanceBudgetDataCreatorLogic;
import jp.co.zaltefen.trans.account.bg.logic.ReadBudgetDataCreatorLogic;
import jp.co.zaltefen.trans.account.bg.logic.ReadDataLogic;
import jp.co.zaltefen.trans.account.bg.report.ErrorListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;

import org.seasar.framework.container.S2Container;

/**
 * 予算作成処理インターフェース実装
 */
public class BudgetDataManagerLogicImpl implements BudgetDataManagerLogic {

	/** seasarコンテナ */
	private S2Container container;

	/** 会社コード */
	private String companyCode = "";

	/** ユーザID */
	private String userID = "";

	/** プログラムID */
	private String programID = "";

	/** 予算エクセルエラーDAO */
	private BG_J_ERR_DATDao jErrDatDao;

	/** 予算アップロード一時テーブルDAO */
	private BG_TMP_DATDao bgTmpDatDao;

	/** 言語 */
	private String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param container seasarコンテナ
	 */
	public BudgetDataManagerLogicImpl(S2Container container) {
		// Components are fetched from this container on every call rather than kept in fields.
		this.container = container;
	}

	/**
	 * 予算エクセルエラーDAOを設定します。
	 * 
	 * @param jErrDatDao
	 */
	public void setBG_J_ERR_DATDao(BG_J_ERR_DATDao jErrDatDao) {
		this.jErrDatDao = jErrDatDao;
	}

	/**
	 * 予算アップロード一時テーブルDAOを設定します。
	 * 
	 * @param bgTmpDatDao
	 */
	public void setBG_TMP_DATDao(BG_TMP_DATDao bgTmpDatDao) {
		this.bgTmpDatDao = bgTmpDatDao;
	}

	/**
	 * 予算照会処理
	 * 
	 * @param bgOperParam パラメタ
	 * @return BGInfo 予算情報
	 */
	@Override
	public BGInfo referRange(BGDataParam bgOperParam) {

		// No company code is pushed to the component here, so the parameter object has to carry
		// it.
		BGDataOperLogic logic = (BGDataOperLogic) container.getComponent("bg-BGDataOperLogic");
		return logic.referRange(bgOperParam);
	}

	/**
	 * 予算照会処理（ヘッダのみ）
	 * 
	 * @param strYear 年度
	 * @param bgSyuCode 予算種類コード
	 * @return 予算情報リスト
	 */
	@Override
	public List<BGInfo> referLump(String strYear, String bgSyuCode) {

		BGDataOperLogic logic = (BGDataOperLogic) container.getComponent("bg-BGDataOperLogic");

		// referLump takes only year and type, so the company is given to the component first.
		logic.setCompanyCode(companyCode);
		return logic.referLump(strYear, bgSyuCode);

	}

	/**
	 * 予算照会処理（詳細のみ）
	 * 
	 * @param bgOperParam パラメタ
	 * @return BGInfo 予算情報
	 */
	@Override
	public BGInfo referIndividual(BGDataParam bgOperParam) {

		BGDataOperLogic logic = (BGDataOperLogic) container.getComponent("bg-BGDataOperLogic");
		return logic.referIndividual(bgOperParam);
	}

	/**
	 * 予算登録処理
	 * 
	 * @param bgInfo 予算情報
	 */
	@Override
	public void insert(BGInfo bgInfo) {

		BGDataOperLogic logic = (BGDataOperLogic) container.getComponent("bg-BGDataOperLogic");
		// takingExcel calls the same insert with false instead of true.
		logic.insert(bgInfo, true);
	}

	/**
	 * 予算更新処理
	 * 
	 * @param bgInfo 予算情報
	 */
	@Override
	public void update(BGInfo bgInfo) {

		BGDataOperLogic logic = (BGDataOperLogic) container.getComponent("bg-BGDataOperLogic");

		// 明細分だけを削除。

		for (BG_ZAN bgZan : bgInfo.getDetailData()) {
			// Each detail's existing row is deleted by its full key (company, year, type,
			// department, account codes and six management codes), so the insert below writes all
			// details again after the old rows are gone.
			BGDataParam bgOperParam = new BGDataParam();
			bgOperParam.setCompanyCode(bgZan.getKAI_CODE());
			bgOperParam.setStrYear(bgZan.getNENDO());
			bgOperParam.setBgSyuCode(bgZan.getBG_SYU_CODE());
			bgOperParam.setDepCode(bgZan.getDEP_CODE());
			bgOperParam.setKmkCode(bgZan.getKMK_CODE());
			bgOperParam.setHkmCode(bgZan.getHKM_CODE());
			bgOperParam.setUkmCode(bgZan.getUKM_CODE());
			bgOperParam.setTriCode(bgZan.getTRI_CODE());
			bgOperParam.setEmpCode(bgZan.getEMP_CODE());
			bgOperParam.setKnrCode1(bgZan.getKNR_CODE_1());
			bgOperParam.setKnrCode2(bgZan.getKNR_CODE_2());
			bgOperParam.setKnrCode3(bgZan.getKNR_CODE_3());
			bgOperParam.setKnrCode4(bgZan.getKNR_CODE_4());
			bgOperParam.setKnrCode5(bgZan.getKNR_CODE_5());
			bgOperParam.setKnrCode6(bgZan.getKNR_CODE_6());

			logic.delete(bgOperParam);
		}

		logic.insert(bgInfo, true);

	}

	/**
	 * 予算削除処理
	 * 
	 * @param list 検索条件DTOリスト
	 */
	@Override
	public void delete(List<BGDataParam> list) {

		for (BGDataParam bgOperParam : list) {

			// The manager's company code overwrites the one in each caller's parameter object.
			bgOperParam.setCompanyCode(companyCode);

			// 一件ずつ削除。
			delete(bgOperParam);
			// The lock on this year and type is released after each delete; repeated year/type
			// pairs in the list unlock again.
			unlock(bgOperParam.getStrYear(), bgOperParam.getBgSyuCode());

		}
	}

	/**
	 * 予算削除処理
	 * 
	 * @param bgOperParam パラメタ
	 */
	@Override
	public void delete(BGDataParam bgOperParam) {

		BGDataOperLogic logic = (BGDataOperLogic) container.getComponent("bg-BGDataOperLogic");

		// 削除。
		logic.delete(bgOperParam);

	}

	/**
	 * 予算データ単位の確定処理
	 * 
	 * @param strYear 年度
	 * @param bgSyuCode 予算種類コード
	 */
	@Override
	public void confirm(String strYear, String bgSyuCode) {

		BGDataOperLogic logic = (BGDataOperLogic) container.getComponent("bg-BGDataOperLogic");

		// Herder部を持てくる。
		logic.setCompanyCode(companyCode);
		List<BGInfo> bgInfoArr = logic.referHeader(strYear, bgSyuCode);

		// No headers means nothing is confirmed and no error is raised.
		if (bgInfoArr != null && !bgInfoArr.isEmpty()) {

			for (BGInfo bgInfo : bgInfoArr) {

				// 確定処理。
				bgInfo.setConfirm();
				// The header is stamped with this manager's user and program IDs before saving.
				bgInfo.getHeaderData().setUSR_ID(userID);
				bgInfo.getHeaderData().setPRG_ID(programID);

				logic.update(bgInfo);

			}

		}

	}

	/**
	 * 予算データ単位の確定解除処理
	 * 
	 * @param strYear 年度
	 * @param bgSyuCode 予算種類コード
	 */
	@Override
	public void unConfirm(String strYear, String bgSyuCode) {

		BGDataOperLogic logic = (BGDataOperLogic) container.getComponent("bg-BGDataOperLogic");

		// Herder部を持てくる。
		logic.setCompanyCode(companyCode);
		List<BGInfo> bgInfoArr = logic.referHeader(strYear, bgSyuCode);

		if (bgInfoArr != null && !bgInfoArr.isEmpty()) {

			for (BGInfo bgInfo : bgInfoArr) {
				// 確定解除処理。
				bgInfo.setConfirmCancell();
				bgInfo.getHeaderData().setUSR_ID(userID);
				bgInfo.getHeaderData().setPRG_ID(programID);

				logic.update(bgInfo);

			}

		}

	}

	/**
	 * 現行画面データを基に、予算データに対してExcelを作成します。
	 * 
	 * @param bgOperParam
	 * @return byte[]
	 * @throws TException 予算データなし（W00100）
	 * @throws IOException
	 */
	@Override
	public byte[] getExcel(BGDataParam bgOperParam) throws TException, IOException {

		BGInfo bgInfo = null;

		// hohKbn chooses the source: 0 uses the old budget data creator, 1 the old balance
		// creator; any other value, such as 2, leaves bgInfo null and ends in W00100.
		if (bgOperParam.getHohKbn() == 0) {
			OldBGDataCreatorLogic logic = (OldBGDataCreatorLogic) container.getComponent("bg-OldBGDataCreatorLogic");
			bgInfo = logic.createBudgetData(bgOperParam);
		}

		if (bgOperParam.getHohKbn() == 1) {
			OldBalanceBudgetDataCreatorLogic logic = (OldBalanceBudgetDataCreatorLogic) container
					.getComponent("bg-OldBalanceBudgetDataCreatorLogic");
			bgInfo = logic.createBudgetData(bgOperParam);
		}

		if (bgInfo == null) {
			// Also reached when the chosen creator finds nothing and returns null.
			throw new TException("W00100");
		}

		ExcelConversionPersionLogic logic = (ExcelConversionPersionLogic) container
				.getComponent("bg-ExcelConversionPersionLogic");
		logic.setCompanyCode(companyCode);
		logic.setLang(lang);
		return logic.makingExcel(bgInfo);

	}

	/**
	 * Excelを読み込み、ベースとなる予算データをDBに保存します。
	 * 
	 * @param fileArr
	 * @param fileNameArr
	 * @throws TException 読込エラー（W01077）
	 * @throws IOException
	 */
	@Override
	public void readingExcel(List<File> fileArr, List<String> fileNameArr) throws TException, IOException {

		// 取り込まれたデータを削除。
		ReadDataLogic readDataLogic = (ReadDataLogic) container.getComponent("bg-ReadDataLogic");
		readDataLogic.setCompanyCode(companyCode);
		// Data already read for these file names is removed first, so loading the same name again
		// replaces it.
		readDataLogic.delete(fileNameArr);

		ExcelConversionPersionLogic logic = (ExcelConversionPersionLogic) container
				.getComponent("bg-ExcelConversionPersionLogic");
		logic.setCompanyCode(companyCode);
		logic.setLang(lang);

		int i = 0;

		// fileNames is indexed in step with fileArr, so both lists must be in the same order and
		// fileNameArr at least as long as fileArr.
		String[] fileNames = new String[fileNameArr.size()];
		fileNameArr.toArray(fileNames);

		for (File file : fileArr) {

			// readExcel takes no arguments and is called on the same component right after
			// checkExcel, so it reads the file that was just checked; when the check returns false
			// the file is skipped.
			boolean noExistErr = logic.checkExcel(file, fileNames[i]);

			if (noExistErr) {

				try {
					logic.readExcel();
				} catch (Exception ex) {
					// Any read failure stops the loop with W01077; files read before it keep their
					// data.
					throw new TException("W01077");
				}
			}
			// The index advances for skipped files too, keeping names aligned with files.
			i++;
		}

	}

	/**
	 * 予算アップロード一時テーブルをチェックを経て、予算データに登録します。
	 * 
	 * @param fileName
	 * @param motoKbn 元データ区分
	 * @throws TException 取込エラー（W01078）
	 */
	@Override
	public void takingExcel(String fileName, int motoKbn) throws TException {

		BGDataOperLogic bgDataOperlogic = (BGDataOperLogic) container.getComponent("bg-BGDataOperLogic");

		String[] fileNames = { fileName };

		// 既存のエラーデータを削除
		jErrDatDao.delete(companyCode, fileName);

		BGDataParam bgOperParam = new BGDataParam();
		bgOperParam.setFileName(fileName);

		ReadBudgetDataCreatorLogic logic = (ReadBudgetDataCreatorLogic) container
				.getComponent("bg-ReadBudgetDataCreatorLogic");
		logic.setCompanyCode(companyCode);
		logic.setPrgID(programID);
		logic.setUsrID(userID);
		BGInfo bgInfo = logic.createBudgetData(bgOperParam);

		BudgetDataCreatorLogic bgLogic = (BudgetDataCreatorLogic) container.getComponent("bg-BudgetDataCreatorLogic");
		bgLogic.setCompanyCode(companyCode);
		bgLogic.setLang(lang);
		// The check's results are read back from the error table below; registration goes ahead
		// only when no error row exists for this file.
		bgLogic.check(bgInfo, fileName);

		List<BG_J_ERR_DAT> bgJErrDatArr = jErrDatDao.getBG_J_ERR_DATByKaicodefileName(companyCode, fileNames);

		// With errors present the method returns without an exception, and the upload data stays
		// in the temporary table.
		if (bgJErrDatArr == null || bgJErrDatArr.isEmpty()) {

			try {

				BG_ZAN_HDR bgZanHdr = bgInfo.getHeaderData();
				List<BG_ZAN> bgZanArr = bgInfo.getDetailData();

				// motoKbn 0 deletes the whole budget for the header's year and type, 1 deletes
				// only the rows matching each uploaded detail's key, and any other value deletes
				// nothing before the insert.
				if (motoKbn == 0) {
					bgDataOperlogic.setCompanyCode(bgZanHdr.getKAI_CODE());
					bgDataOperlogic.deleteLump(bgZanHdr.getNENDO(), bgZanHdr.getBG_SYU_CODE());
				}

				if (motoKbn == 1) {
					for (BG_ZAN bgZan : bgZanArr) {
						BGDataParam param = new BGDataParam();
						param.setCompanyCode(bgZan.getKAI_CODE());
						param.setStrYear(bgZan.getNENDO());
						param.setBgSyuCode(bgZan.getBG_SYU_CODE());
						param.setDepCode(bgZan.getDEP_CODE());
						param.setKmkCode(bgZan.getKMK_CODE());
						param.setHkmCode(bgZan.getHKM_CODE());
						param.setUkmCode(bgZan.getUKM_CODE());
						param.setTriCode(bgZan.getTRI_CODE());
						param.setEmpCode(bgZan.getEMP_CODE());
						param.setKnrCode1(bgZan.getKNR_CODE_1());
						param.setKnrCode2(bgZan.getKNR_CODE_2());
						param.setKnrCode3(bgZan.getKNR_CODE_3());
						param.setKnrCode4(bgZan.getKNR_CODE_4());
						param.setKnrCode5(bgZan.getKNR_CODE_5());
						param.setKnrCode6(bgZan.getKNR_CODE_6());

						bgDataOperlogic.delete(param);
					}
				}

				bgDataOperlogic.insert(bgInfo, false);

				// 取り込んだ予算アップロード一時テーブルデータを削除
				bgTmpDatDao.delete(companyCode, fileName);

			} catch (Exception ex) {
				// A failure in deleting, inserting or clearing the temporary table is reported
				// only as W01078; the original exception is not kept.
				throw new TException("W01078");

			}

		}

	}

	/**
	 * 実行エラーリストを作成
	 * 
	 * @param fileNameArr 実行用ファイル名配列
	 * @return エラーリスト
	 * @throws TException
	 */
	@Override
	public byte[] createExecErrList(List<String> fileNameArr) throws TException {

		ErrorListReportLogic logic = (ErrorListReportLogic) container.getComponent("bg-ErrorListReportLogic");
		logic.setCompanyCode(companyCode);
		logic.setLang(lang);
		// Same setup as createReadErrList; only the report method called differs.
		return logic.getExceErrorListReport(fileNameArr);
	}

	/**
	 * 取込エラーリストを作成
	 * 
	 * @param fileNameArr 他システムデータ用ファイル名配列
	 * @return エラーリスト
	 * @throws TException
	 */
	@Override
	public byte[] createReadErrList(List<String> fileNameArr) throws TException {

		ErrorListReportLogic logic = (ErrorListReportLogic) container.getComponent("bg-ErrorListReportLogic");
		logic.setCompanyCode(companyCode);
		logic.setLang(lang);
		return logic.getReadErrorListReport(fileNameArr);
	}

	/**
	 * 予算データに排他設定処理。
	 * 
	 * @param strYear 年度
	 * @param bgSyuCode 予算種類コード
	 * @return boolean
	 */
	@Override
	public boolean lock(String strYear, String bgSyuCode) {

		boolean exclusion = false;

		BGDataOperLogic logic = (BGDataOperLogic) container.getComponent("bg-BGDataOperLogic");

		// Herder部を持てくる。
		logic.setCompanyCode(companyCode);
		List<BGInfo> bgInfoArr = logic.referHeader(strYear, bgSyuCode);

		if (bgInfoArr == null || bgInfoArr.isEmpty()) {
			// No headers for this year and type counts as a successful lock.
			return true;
		}

		// A header held by another user releases the headers locked here and returns false.
		List<BGInfo> lockedArr = new ArrayList<BGInfo>();
		for (BGInfo bgInfo : bgInfoArr) {

			// When setExclusionConfirm returns true the header is marked, stamped with this user
			// and program, saved and remembered for rollback.
			exclusion = bgInfo.setExclusionConfirm();

			if (exclusion) {

				bgInfo.setExclusion();
				bgInfo.getHeaderData().setUSR_ID(userID);
				bgInfo.getHeaderData().setPRG_ID(programID);

				logic.update(bgInfo);
				lockedArr.add(bgInfo);
			} else {
				// A header already held by the same user and program counts as locked; held by
				// anyone else, every header locked earlier in this loop is released and false
				// returned. Example: headers A, B, C with B held elsewhere: A is locked, then
				// released, and C is never touched.
				if (bgInfo.equalsUser(userID) && bgInfo.equalsProgram(programID)) {
					exclusion = true; // 同じユーザー/プログラムID場合
				} else {
					for (BGInfo locked : lockedArr) {
						locked.setExclusionCancell();
						logic.update(locked);
					}
					return false;
				}

			}

		}
		// Every failing path returns early, so reaching here with a non-empty list always returns
		// true.
		return exclusion;
	}

	/**
	 * 予算データに排他解除処理。
	 * 
	 * @param strYear 年度
	 * @param bgSyuCode 予算種類コード
	 */
	@Override
	public void unlock(String strYear, String bgSyuCode) {

		BGDataOperLogic logic = (BGDataOperLogic) container.getComponent("bg-BGDataOperLogic");

		// Herder部を持てくる。
		logic.setCompanyCode(companyCode);
		List<BGInfo> bgInfoArr = logic.referHeader(strYear, bgSyuCode);

		if (bgInfoArr != null && !bgInfoArr.isEmpty()) {

			for (BGInfo bgInfo : bgInfoArr) {
				// 排他解除処理。
				bgInfo.setExclusionCancell();

				// The exclusion is cleared whoever holds it, and unlike lock no user or program ID
				// is stamped.
				logic.update(bgInfo);

			}

		}

	}

	public String getCompanyCode() {
		return this.companyCode;
	}

	@Override
	public void setCompanyCode(String kaiCode) {
		// Used by most operations and pushed into each component before use.
		this.companyCode = kaiCode;

	}

	@Override
	public void setLang(String lang) {
		// Passed to the Excel and error-list components; null until set.
		this.lang = lang;

	}

	@Override
	public void setProgramID(String programID) {
		this.programID = programID;

	}

	@Override
	public void setUserID(String userID) {
		this.userID = userID;
	}
}
