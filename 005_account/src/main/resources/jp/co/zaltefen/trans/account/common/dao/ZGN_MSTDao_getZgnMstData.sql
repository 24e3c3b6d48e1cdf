SELECT * FROM ZGN_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF zgnCode != null && zgnCode != ""*/AND ZGN_CODE LIKE /*zgnCode*/'a' || '%'/*END*/
/*IF zgnName != null && zgnName != ""*/AND ZGN_JIYU LIKE '%' || /*zgnName*/'a' || '%'/*END*/
/*IF startCode != null && startCode != ""*/AND ZGN_CODE >= /*startCode*/'0001'/*END*/
/*IF endCode != null && endCode != ""*/AND ZGN_CODE <= /*endCode*/'9999'/*END*/
ORDER BY ZGN_CODE
