SELECT * FROM KNR1_MST WHERE KAI_CODE = /*kaiCode*/'0'
/*IF code != null && code != ""*/AND KNR_CODE_1 LIKE /*code*/'0' || '%'/*END*/
/*IF nameS != null && nameS != ""*/AND KNR_NAME_S_1 LIKE '%' || /*nameS*/'a' || '%'/*END*/
/*IF nameK != null && nameK != ""*/AND KNR_NAME_K_1 LIKE '%' || /*nameK*/'a' || '%'/*END*/
ORDER BY KNR_CODE_1
