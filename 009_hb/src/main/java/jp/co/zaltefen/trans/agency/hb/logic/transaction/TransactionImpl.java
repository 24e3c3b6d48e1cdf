package jp.co.zaltefen.trans.agency.hb.logic.transaction;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.HB_DEAL_DTLDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_DEAL_HDRDao;
import jp.co.zaltefen.trans.agency.hb.entity.HB_DEAL_DTL;
import jp.co.zaltefen.trans.agency.hb.entity.HB_DEAL_HDR;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 取引情報のロジック
 */
public abstract class TransactionImpl implements Transaction {

	/**	取引情報詳細テーブルのDao */
	protected HB_DEAL_DTLDao hbDealDtldao_;
	
	/** ヘッダEntity */
	protected HB_DEAL_HDR headEntity;

	/** 明細Entity */
	protected HB_DEAL_DTL[] detailEntity;
	
	/**	取引情報ヘッダテーブルのDao */
	protected HB_DEAL_HDRDao hbDealHdrdao_;

	/**
	 * 検索をするメソッド。
	 * それぞれのクラスで検索方法は違うため、abstractクラスとする
	 * 
	 * @param map 各テーブルごとの検索条件が書いてあるMap
	 * @return リスト<テーブルに対応するDTOクラス>
	 */
	@Override
	public abstract List<Object> find(Map map);

	/**
	 * 登録処理を行うメソッド。
	 * 会計伝票の取引情報（ヘッダ部分と明細部分）を登録するメソッドです。
	 * ヘッダ部分と明細部分両方に対してInsertを行います。
	 * 
	 * @param map 取引情報の登録する場合の、条件の入ったMap
	 * @return String エラー情報
	 * @throws TException 
	 */
	@Override
	public String insert(Map map) throws TException {

		// Map値をセット
		setValue(map.get("HeadEntity"), map.get("DetailEntity"));

		// 条件チェック
		String err = (String) checkSatisfiable(map);

		// A non-null result from checkSatisfiable is returned as the error, and nothing is
		// written.
		if (err == null) {
			// ヘッダ部分のInsert処理
			insertTransactionHead(headEntity);

			// With null or empty details, only the header is inserted.
			if (detailEntity != null && detailEntity.length > 0) {

				// One detail helper is reused for every row. setValue must come before each
				// insert.
				TransactionDetailImpl detail = new TransactionDetailImpl(hbDealDtldao_);

				// 明細部分のInsert処理
				for (int i = 0; i < detailEntity.length; i++) {

					detail.setValue(detailEntity[i]);
					detail.insert();
				}
				return null;
			}

			return null;
		}

		return err;
	}

	/**
	 * 更新処理を行うメソッド。
	 * 取引情報(ヘッダ部分と明細部分)を更新するメソッドです。
	 * 更新を行う場合は、一度明細を削除してから更新を行うようにしています。
	 * そのため内部ではupdate以外に、insertやdeleteなどを呼びます。
	 * 
	 * @param map 取引情報を修正する場合の、条件の入ったMap
	 * @return String エラーがあった場合にはエラー情報を返す。逆にnullの場合にはエラーではないことを表す
	 * @throws TException 
	 */
	@Override
	public String update(Map map) throws TException {

		// ヘッダのEntityを取得
		headEntity = (HB_DEAL_HDR) map.get("HeadEntity");

		// Map値をセット
		setValue(headEntity, map.get("DetailEntity"));

		// 条件チェック
		String err = (String) checkSatisfiable(map);

		// ヘッダの処理
		if (err == null) {
			// 伝票番号の取得
			String kaiCode = headEntity.getHDH_KAI_CODE();
			// All detail rows for the slip are deleted before the header update and then rewritten
			// from DetailEntity. If DetailEntity is null or empty, the slip is left with no rows.
			String denNo = headEntity.getHDH_DEN_NO();
			
			// 明細の削除
			deleteTransactionDetail(kaiCode, denNo);

			// ヘッダの更新
			updateTransactionHead(headEntity);
			
			// 更新後明細処理を追加
			if (detailEntity != null && detailEntity.length > 0) {

				for (int i = 0; i < detailEntity.length; i++) {
					// Unlike insert, a new helper is created for each row.
					TransactionDetailImpl detail = new TransactionDetailImpl(hbDealDtldao_);
					
					detail.setValue(detailEntity[i]);
					detail.insert();
				}

				return null;
			}

			return null;
		}

		return err;
	}

	/**
	 * 削除処理を行うメソッド。deleteTransactionHeadとdeleteTransactionDetailを呼ぶ。
	 * 会計伝票の取引情報（ヘッダ部分と明細部分）を削除するメソッドです。
	 * ヘッダ部分と明細部分両方に対してDeleteを行います。
	 * 
	 * @param hddKaiCode 会社コード
	 * @param hddDenNo 伝票番号
	 */
	@Override
	public void delete(String hddKaiCode, String hddDenNo) {

		// ヘッダ部分のDelete処理
		deleteTransactionHead(hddKaiCode, hddDenNo);

		// 明細部分のDelete処理
		deleteTransactionDetail(hddKaiCode, hddDenNo);
	}

	/**
	 * 条件を満たしているかを検証するメソッド。
	 * それぞれのクラスでチェック方法は異なるため、abstractメソッドとする。
	 * 
	 * @param map 各テーブルごとの条件が書いてあるMap
	 * @return 検証結果
	 * @throws TException 
	 */
	protected abstract Object checkSatisfiable(Map map) throws TException;

	/**
	 * 条件を元にして、会計伝票の取引情報ヘッダを検索する処理を扱うメソッドです。
	 * 
	 * @param kaiCode 会社コード
	 * @param denNo 伝票番号
	 * @return List<会計伝票の取引情報ヘッダ>
	 */
	@Override
	public List<Object> findTransactionHead(String kaiCode, String denNo) {
		// The lookup is by company code and slip number. checkSatisfiable treats an empty list as
		// "not found".
		return hbDealHdrdao_.getHbDealHdrInfo(kaiCode, denNo);
	}

	/**
	 * 条件を元にして、会計伝票の取引情報ヘッダ（代替情報）を検索する処理を扱うメソッドです。
	 * 
	 * @param kaiCode 会社コード
	 * @param altDenNo 代替伝票番号
	 * @return List<会計伝票の取引情報ヘッダ>
	 */
	public List<Object> findTransactionAltHead(String kaiCode, String altDenNo) {
		// The lookup is by alternate slip number, not by the slip's own number.
		return hbDealHdrdao_.getHbDealHdrAltInfo(kaiCode, altDenNo);

	}

	/**
	 * 条件を元にして、会計伝票の取引情報ヘッダを登録する処理を扱うメソッドです。
	 * 
	 * @param dto 会計伝票取引情報ヘッダのDTO
	 */
	@Override
	public void insertTransactionHead(Object dto) {
		if (dto != null) {
			HB_DEAL_HDR entity = (HB_DEAL_HDR) dto;
			// Input and update dates are both set to the current date on insert. A null dto
			// inserts nothing.
			entity.setHDH_INP_DATE(Util.getCurrentDate());
			entity.setHDH_UPD_DATE(Util.getCurrentDate());
			hbDealHdrdao_.insert((HB_DEAL_HDR) dto);
		}

	}

	/**
	 * 条件を元にして、会計伝票の取引情報ヘッダの内容を更新する処理を扱うメソッドです。
	 * 
	 * @param dto 会計伝票取引情報ヘッダのDTO
	 */
	@Override
	public void updateTransactionHead(Object dto) {
		if (dto != null) {
			HB_DEAL_HDR entity = (HB_DEAL_HDR) dto;
			// Only the update date is refreshed, so the input date stays as the entity carries it.
			entity.setHDH_UPD_DATE(Util.getCurrentDate());
			hbDealHdrdao_.update((HB_DEAL_HDR) dto);
		}
	}

	/**
	 * 条件を元にして、会計伝票の取引情報ヘッダを削除処理を扱うメソッドです。
	 * 
	 * @param kaiCode 会社コード
	 * @param denNo 伝票番号
	 */
	@Override
	public void deleteTransactionHead(String kaiCode, String denNo) {
		// This deletes the header only. delete then removes the detail rows for the same slip.
		hbDealHdrdao_.delete(kaiCode, denNo);
	}

	/**
	 * 条件を元にして、会計伝票の取引情報明細を登録する処理を扱うメソッドです。
	 * 
	 * @param dto 会計伝票取引情報明細のDTO
	 */
	@Override
	public void insertTransactionDetail(Object dto) {
		// Unlike the header methods there is no null check, so a null dto fails on the date
		// setter.
		HB_DEAL_DTL entity = (HB_DEAL_DTL) dto;
		entity.setHDD_INP_DATE(Util.getCurrentDate());
		entity.setHDD_UPD_DATE(Util.getCurrentDate());
		hbDealDtldao_.insert((HB_DEAL_DTL) dto);
	}

	/**
	 * 条件を元にして、会計伝票の取引情報明細の内容を更新する処理を扱うメソッドです。
	 * 
	 * @param dto 会計伝票取引情報明細のDTO
	 */
	@Override
	public void updateTransactionDetail(Object dto) {
		HB_DEAL_DTL entity = (HB_DEAL_DTL) dto;
		entity.setHDD_UPD_DATE(Util.getCurrentDate());
		hbDealDtldao_.update((HB_DEAL_DTL) dto);
	}

	/**
	 * 条件を元にして、会計伝票の取引情報明細を削除処理を扱うメソッドです。
	 * 
	 * @param kaiCode 会社コード
	 * @param denNo 伝票番号
	 */
	@Override
	public void deleteTransactionDetail(String kaiCode, String denNo) {
		// This removes every detail row of the slip, not a single row.
		hbDealDtldao_.delete(kaiCode, denNo);
	}

	/**
	 * 条件を元にして、会計伝票の取引情報ヘッダ（処理区分）の内容を決定取消に更新する処理を扱うメソッドです。
	 * 
	 * @param map 決定取消をする際に、条件の書かれたMap
	 * @throws TException 
	 */
	@Override
	public void approveCancellTransaction(Map map) throws TException {

		// 取引情報をセット
		setValue(checkSatisfiable(map), null);

		// 更新区分の設定（決定取消）
		headEntity.setHDH_UPD_KBN(1);

		// 更新日時の設定
		headEntity.setHDH_UPD_DATE(Util.getCurrentDate());

		// 更新
		hbDealHdrdao_.update(headEntity);

	}

	/**
	 * 条件を元にして、会計伝票の取引情報ヘッダ（処理区分）の内容を決定に更新する処理を扱うメソッドです。
	 * 
	 * @param map 決定処理をする際に、条件の書かれたMap
	 * @throws TException 
	 */
	@Override
	public void approveTransaction(Map map) throws TException {

		// 取引情報をセット
		setValue(checkSatisfiable(map), null);

		// 更新区分の設定（決定）
		headEntity.setHDH_UPD_KBN(2);

		// 更新日時の設定
		headEntity.setHDH_UPD_DATE(Util.getCurrentDate());

		// 更新
		hbDealHdrdao_.update(headEntity);

	}

	/**
	 * 条件を元にして、会計伝票の取引情報ヘッダ（処理区分）の内容を自動仕訳状態変換に更新する処理を扱うメソッドです。
	 * 
	 * @param map 自動仕訳状態変換をする際に、条件の書かれたMap
	 * @throws TException 
	 */
	@Override
	public void changeAutomaticJournalPosition(Map map) throws TException {

		// 取引情報をセット
		setValue(checkSatisfiable(map), null);

		// 更新区分の設定（自動仕訳状態変換）
		headEntity.setHDH_UPD_KBN(3);

		// 更新日時の設定
		headEntity.setHDH_UPD_DATE(Util.getCurrentDate());

		// 更新
		hbDealHdrdao_.update(headEntity);
	}

	/**
	 * 条件を元にして、会計伝票の取引情報ヘッダ（代替区分）の内容を取替発生に更新する処理を扱うメソッドです。
	 * 
	 * @param map 取替勘定の決定をする際に、条件の書かれたMap
	 * @throws TException 
	 */
	@Override
	public void finishTransferPosition(Map map) throws TException {

		// 取引情報をセット
		setValue(checkSatisfiable(map), null);

		// 代替区分の設定（取替発生）
		headEntity.setHDH_ALT_FLG(1);

		// 更新日時の設定
		headEntity.setHDH_UPD_DATE(Util.getCurrentDate());

		// 更新
		hbDealHdrdao_.update(headEntity);
	}

	/**
	 * 条件を元にして、会計伝票の取引情報ヘッダ（代替伝票番号、代替区分）の内容を取替未発生に更新する処理を扱うメソッドです。
	 * 
	 * @param map 取替勘定の取消をする際に、条件の書かれたMap
	 * @throws TException 
	 */
	@Override
	public void cancelTransferPosition(Map map) throws TException {

		// 取引情報をセット
		setValue(checkSatisfiable(map), null);

		// 代替区分の設定（取替未発生）
		headEntity.setHDH_ALT_FLG(0);

		// 代替伝票番号
		headEntity.setHDH_ALT_DEN_NO(null);

		// 更新日時の設定
		headEntity.setHDH_UPD_DATE(Util.getCurrentDate());

		// 更新
		hbDealHdrdao_.update(headEntity);

	}

	/**
	 * 各Mapの個別Entity、Entity配列の値をセットするメソッドです。
	 * 
	 * @param head HeadEntity
	 * @param detail DetailEntity
	 */
	@Override
	public void setValue(Object head, Object detail) {
		// Both entities are kept in instance fields shared by all methods, so two calls running at
		// once on one instance overwrite each other's values. The approve and transfer methods
		// pass null for detail, which clears the detail array. They pass the result of
		// checkSatisfiable as the header, so a null result fails when its flags are set.
		headEntity = (HB_DEAL_HDR) head;
		detailEntity = (HB_DEAL_DTL[]) detail;
	}

}
