-- getScheduleList: the loan's schedule rows in the order the schedule dialog saved them
SELECT * FROM OW_SCHEDULE_DTL
 WHERE KAI_CODE = /*KAI_CODE*/'001'
   AND LOAN_DATA_NO = /*LOAN_DATA_NO*/'0000000001'
 ORDER BY SCHEDULE_NO
