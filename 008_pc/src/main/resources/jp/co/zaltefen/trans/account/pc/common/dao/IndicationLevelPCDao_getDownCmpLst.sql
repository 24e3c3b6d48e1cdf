SELECT B.DEP_CODE, B.DEP_NAME_S, B.DEP_NAME_K
FROM EVK_MST D
INNER JOIN PC_BMN_MST B ON B.KAI_CODE = D.KAI_CODE AND B.DEP_CODE = D.DPK_DEP_CODE
WHERE D.KAI_CODE = /*kaiCode*/'00' AND D.DPK_SSK = /*orgCode*/'0' AND D.DPK_LVL = CAST(/*strDpkLvl*/'0' AS INT)
/*IF strHsnSgmKbn1 != null && strHsnSgmKbn1 != ""*/AND B.HSN_SGM_KBN_1 = CAST(/*strHsnSgmKbn1*/'0' AS INT)/*END*/
/*IF strHsnSgmKbn2 != null && strHsnSgmKbn2 != ""*/AND B.HSN_SGM_KBN_2 = CAST(/*strHsnSgmKbn2*/'0' AS INT)/*END*/
/*IF strHsnSgmKbn3 != null && strHsnSgmKbn3 != ""*/AND B.HSN_SGM_KBN_3 = CAST(/*strHsnSgmKbn3*/'0' AS INT)/*END*/
/*IF strDpkLvl0 != null && strDpkLvl0 != ""*/AND D.DPK_LVL_0 = /*strDpkLvl0*/'0'/*END*/
/*IF strDpkLvl1 != null && strDpkLvl1 != ""*/AND D.DPK_LVL_1 = /*strDpkLvl1*/'0'/*END*/
/*IF strDpkLvl2 != null && strDpkLvl2 != ""*/AND D.DPK_LVL_2 = /*strDpkLvl2*/'0'/*END*/
/*IF strDpkLvl3 != null && strDpkLvl3 != ""*/AND D.DPK_LVL_3 = /*strDpkLvl3*/'0'/*END*/
/*IF strDpkLvl4 != null && strDpkLvl4 != ""*/AND D.DPK_LVL_4 = /*strDpkLvl4*/'0'/*END*/
/*IF strDpkLvl5 != null && strDpkLvl5 != ""*/AND D.DPK_LVL_5 = /*strDpkLvl5*/'0'/*END*/
/*IF strDpkLvl6 != null && strDpkLvl6 != ""*/AND D.DPK_LVL_6 = /*strDpkLvl6*/'0'/*END*/
/*IF strDpkLvl7 != null && strDpkLvl7 != ""*/AND D.DPK_LVL_7 = /*strDpkLvl7*/'0'/*END*/
/*IF strDpkLvl8 != null && strDpkLvl8 != ""*/AND D.DPK_LVL_8 = /*strDpkLvl8*/'0'/*END*/
ORDER BY B.DEP_CODE
