SELECT bmn.DEP_CODE, bmn.DEP_NAME_S, bmn.DEP_NAME_K
FROM BMN_MST bmn
WHERE bmn.KAI_CODE = /*strKaiCode*/'001'
/*IF strDpkSsk != null && strDpkSsk != ""*/AND EXISTS (SELECT 1 FROM DPK_MST dpk WHERE dpk.KAI_CODE = bmn.KAI_CODE AND dpk.DPK_SSK = /*strDpkSsk*/'0'
	AND dpk.DPK_DEP_CODE = bmn.DEP_CODE
	/*IF strDpkLvl != null && strDpkLvl != ""*/AND dpk.DPK_LVL >= /*strDpkLvl*/'0'/*END*/
	/*IF strUpDepCode != null && strUpDepCode != ""*/AND /*strUpDepCode*/'0' IN (dpk.DPK_LVL_0, dpk.DPK_LVL_1, dpk.DPK_LVL_2, dpk.DPK_LVL_3,
		dpk.DPK_LVL_4, dpk.DPK_LVL_5, dpk.DPK_LVL_6, dpk.DPK_LVL_7, dpk.DPK_LVL_8, dpk.DPK_LVL_9)/*END*/)/*END*/
/*IF strDepCode != null && strDepCode != ""*/AND bmn.DEP_CODE LIKE /*strDepCode*/'0%'/*END*/
/*IF strNameS != null && strNameS != ""*/AND bmn.DEP_NAME_S LIKE /*strNameS*/'%a%'/*END*/
/*IF strNameK != null && strNameK != ""*/AND bmn.DEP_NAME_K LIKE /*strNameK*/'%a%'/*END*/
ORDER BY bmn.DEP_CODE
