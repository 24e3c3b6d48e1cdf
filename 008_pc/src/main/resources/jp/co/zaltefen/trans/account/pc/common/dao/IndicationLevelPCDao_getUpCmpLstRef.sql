SELECT B.DEP_CODE, B.DEP_NAME_S, B.DEP_NAME_K
FROM EVK_MST D
INNER JOIN PC_BMN_MST B ON B.KAI_CODE = D.KAI_CODE AND B.DEP_CODE = D.DPK_DEP_CODE
WHERE D.KAI_CODE = /*kaiCode*/'00' AND D.DPK_SSK = /*orgCode*/'0' AND D.DPK_LVL = CAST(/*strDpkLvl*/'0' AS INT)
/*IF strHsnSgmKbn1 != null && strHsnSgmKbn1 != ""*/AND B.HSN_SGM_KBN_1 = CAST(/*strHsnSgmKbn1*/'0' AS INT)/*END*/
/*IF strHsnSgmKbn2 != null && strHsnSgmKbn2 != ""*/AND B.HSN_SGM_KBN_2 = CAST(/*strHsnSgmKbn2*/'0' AS INT)/*END*/
/*IF strHsnSgmKbn3 != null && strHsnSgmKbn3 != ""*/AND B.HSN_SGM_KBN_3 = CAST(/*strHsnSgmKbn3*/'0' AS INT)/*END*/
/*IF code != null && code != ""*/AND B.DEP_CODE LIKE /*code*/'0'/*END*/
/*IF names != null && names != ""*/AND B.DEP_NAME_S LIKE /*names*/'0'/*END*/
/*IF namek != null && namek != ""*/AND B.DEP_NAME_K LIKE /*namek*/'0'/*END*/
ORDER BY B.DEP_CODE
