SELECT S.*, C.CFL_NAME_S AS CFL_NAME, T.CFL_NAME_S AS CFL_SUM_NAME
FROM PC_CFL_SUM_MST S
LEFT JOIN PC_CFL_MST C ON C.KAI_CODE = S.KAI_CODE AND C.CFL_CODE = S.CFL_CODE
LEFT JOIN PC_CFL_MST T ON T.KAI_CODE = S.KAI_CODE AND T.CFL_CODE = S.CFL_SUM_CODE
WHERE S.KAI_CODE = /*kaiCode*/'00'
/*IF code != null && code != ""*/AND S.CFL_CODE LIKE /*code*/'0'/*END*/
/*IF name_S != null && name_S != ""*/AND C.CFL_NAME_S LIKE /*name_S*/'0'/*END*/
/*IF name_K != null && name_K != ""*/AND T.CFL_NAME_S LIKE /*name_K*/'0'/*END*/
/*IF beginCode != null && beginCode != ""*/AND S.CFL_CODE >= /*beginCode*/'0'/*END*/
/*IF endCode != null && endCode != ""*/AND S.CFL_CODE <= /*endCode*/'0'/*END*/
ORDER BY S.CFL_CODE
