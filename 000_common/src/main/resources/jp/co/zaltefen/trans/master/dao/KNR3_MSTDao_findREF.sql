SELECT * FROM KNR3_MST WHERE KAI_CODE = /*kaiCode*/'0'
/*IF code != null && code != ""*/AND KNR_CODE_3 LIKE /*code*/'0' || '%'/*END*/
/*IF nameS != null && nameS != ""*/AND KNR_NAME_S_3 LIKE '%' || /*nameS*/'a' || '%'/*END*/
/*IF nameK != null && nameK != ""*/AND KNR_NAME_K_3 LIKE '%' || /*nameK*/'a' || '%'/*END*/
ORDER BY KNR_CODE_3
