package jp.co.zaltefen.trans.account.ap.entity;

/**
 * マスタ参照(REFDialog)の支払先検索結果の1行。値は列の位置で読まれる (支払先: コード, 名称, ..., 5 以降は既定の支払方法
 * コード・名称, 既定の口座コード・銀行名称・支店名称・預金種目・口座番号, 支払方法の内部コード). 口座の検索結果と同じ 13 の値
 */
public class SearchEntity extends BankAccountSearch {

	private static final long serialVersionUID = 1L;
}
