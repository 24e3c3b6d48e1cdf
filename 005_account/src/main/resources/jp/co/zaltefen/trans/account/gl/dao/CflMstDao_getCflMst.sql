SELECT * FROM CFL_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF beginCflCode != null && beginCflCode != ""*/AND CFL_CODE >= /*beginCflCode*/'0001'/*END*/
/*IF endCflCode != null && endCflCode != ""*/AND CFL_CODE <= /*endCflCode*/'9999'/*END*/
ORDER BY CFL_CODE
