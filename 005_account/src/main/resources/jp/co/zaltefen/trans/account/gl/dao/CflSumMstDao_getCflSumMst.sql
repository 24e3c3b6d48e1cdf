SELECT s.*, c.CFL_NAME_S AS CFLNAME, m.CFL_NAME_S AS SUMNAME FROM CFL_SUM_MST s
LEFT JOIN CFL_MST c ON c.KAI_CODE = s.KAI_CODE AND c.CFL_CODE = s.CFL_CODE
LEFT JOIN CFL_MST m ON m.KAI_CODE = s.KAI_CODE AND m.CFL_CODE = s.CFL_SUM_CODE
WHERE s.KAI_CODE = /*kaiCode*/'001'
/*IF beginCflCode != null && beginCflCode != ""*/AND s.CFL_CODE >= /*beginCflCode*/'0001'/*END*/
/*IF endCflCode != null && endCflCode != ""*/AND s.CFL_CODE <= /*endCflCode*/'9999'/*END*/
ORDER BY s.CFL_CODE, s.CFL_SUM_CODE
