package jp.co.zaltefen.trans.master.logic;

/**
 * 部門マスタの検索ロジック
 */
public interface DepartmentLogic extends CommonLogic {
}
