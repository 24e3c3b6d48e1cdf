SELECT B.*, P.TRI_NAME_S AS PC_TRI_NAME
FROM PC_BMN_MST B
LEFT JOIN PC_TRI_MST P ON P.KAI_CODE = B.KAI_CODE AND P.TRI_CODE = B.PC_TRI_CODE
WHERE B.KAI_CODE = /*kaiCode*/'00'
/*IF beginDepCode != null && beginDepCode != ""*/AND B.DEP_CODE >= /*beginDepCode*/'0'/*END*/
/*IF endDepCode != null && endDepCode != ""*/AND B.DEP_CODE <= /*endDepCode*/'0'/*END*/
ORDER BY B.DEP_CODE
