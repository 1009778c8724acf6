/*
 * Holds one fee payment record as strings, mapped to and from JSON by Gson. Each field names its
 * JSON key in @SerializedName, and @Expose keeps the field included when Gson is built to skip
 * fields without that annotation. Values are set by the ten-argument constructor, by plain
 * setters, or by with-methods that return the same object so calls can be chained. The five
 * fee-component fields are not constructor arguments and have only getters and setters.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeesPaid {

    /**
     * The fee components from here down to maintainFee are filled only by Gson or their setters;
     * the ten-argument constructor leaves them null.
     */
    @SerializedName("tuition_fee")
    @Expose
    private String tuitionFee;

    @SerializedName("medical_insurance")
    @Expose
    private String medicalInsurance;

    @SerializedName("sports_fee")
    @Expose
    private String sportsFee;


    @SerializedName("computer_fee")
    @Expose
    private String computerFee;

    @SerializedName("maintain_fee")
    @Expose
    private String maintainFee;

    @SerializedName("fees_type")
    @Expose
    private String feesType;

    @SerializedName("paid_on")
    @Expose
    private String paidOn;

    @SerializedName("receipt_number")
    @Expose
    private String receiptNumber;


    @SerializedName("paid_amount")
    @Expose
    private String paidAmount;


    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;

    @SerializedName("instrument_number")
    @Expose
    private String instrumentNumber;

    @SerializedName("instrument_date")
    @Expose
    private String instrumentDate;
    @SerializedName("drawn_from")
    @Expose
    private String drawnFrom;

    /**
     * The JSON key is "paid_balance" while the field and its accessors use the name due, so code
     * reaches that key's value through getDue, setdue or withdue.
     */
    @SerializedName("paid_balance")
    @Expose
    private String due;

    /**
     * Amounts are kept as text, so any sum or comparison needs parsing by the caller, and a
     * missing key leaves null rather than zero.
     */
    @SerializedName("total_amount")
    @Expose
    private String total_amount;


    /**
     * No args constructor for use in serialization
     *
     */

    public FeesPaid(){
    }


    /**
     * Argument order differs from field order: due and total_amount come first, then the payment
     * fields, e.g. new FeesPaid("500", "2000", ...) sets due to "500" and total_amount to "2000".
     * Every argument is a String, so swapping two of them still compiles but stores each value in
     * the other's field.
     */
    public FeesPaid(String due,
                    String total_amount,
                    String feesType,
                    String paidOn, String receiptNumber, String paidAmount,
                    String paymentMode, String instrumentNumber, String instrumentDate, String drawnFrom) {
        this.feesType=feesType;
        this.paidOn=paidOn;
        this.receiptNumber=receiptNumber;
        this.paidAmount=paidAmount;
        this.paymentMode=paymentMode;
        this.instrumentNumber=instrumentNumber;
        this.instrumentDate=instrumentDate;
        this.drawnFrom=drawnFrom;
        this.due=due;
        this.total_amount=total_amount;
    }

    public String getFeesType() {
        return feesType;
    }

    public void setFeesType(String feesType) {
        this.feesType = feesType;
    }

    /**
     * Sets the field and returns this same instance, so calls chain on one object, e.g. new
     * FeesPaid().withFeesType(t).withPaidOn(d).
     */
    public FeesPaid withFeesType(String feesType) {
        this.feesType = feesType;
        return this;
    }
    public String getPaidOn() {
        return paidOn;
    }

    public void setPaidOn(String paidOn) {
        this.paidOn = paidOn;
    }

    public FeesPaid withPaidOn(String paidOn) {
        this.paidOn = paidOn;
        return this;
    }
    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public FeesPaid withReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
        return this;
    }
    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public FeesPaid withPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
        return this;
    }
    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
    public FeesPaid withPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
        return this;
    }
    public String getInstrumentNumber() {
        return instrumentNumber;
    }

    public void setInstrumentNumber(String instrumentNumber) {
        this.instrumentNumber = instrumentNumber;
    }
    public FeesPaid withInstrumentNumber(String instrumentNumber) {
        this.instrumentNumber = instrumentNumber;
        return this;
    }
    /**
     * Unlike the payment fields above, the fee components from here down to setTuitionFee have no
     * chaining with-method.
     */
    public String getMaintainFee() {
        return maintainFee;
    }

    public void setMaintainFee(String maintainFee) {
        this.maintainFee = maintainFee;
    }
    public String getComputerFee() {
        return computerFee;
    }

    public void setComputerFee(String computerFee) {
        this.computerFee = computerFee;
    }
    public String getSportsFee() {
        return sportsFee;
    }

    public void setSportsFee(String sportsFee) {
        this.sportsFee = sportsFee;
    }
    public String getMedicalInsurance() {
        return medicalInsurance;
    }

    public void setMedicalInsurance(String medicalInsurance) {
        this.medicalInsurance = medicalInsurance;
    }
    public String getTuitionFee() {
        return tuitionFee;
    }

    public void setTuitionFee(String tuitionFee) {
        this.tuitionFee = tuitionFee;
    }
    public String getInstrumentDate() {
        return instrumentDate;
    }

    public void setInstrumentDate(String instrumentDate) {
        this.instrumentDate = instrumentDate;
    }
    public FeesPaid withInstrumentDate(String instrumentDate) {
        this.instrumentDate = instrumentDate;
        return this;
    }

    public String getDrawnFrom() {
        return drawnFrom;
    }

    public void setDrawnFrom(String drawnFrom) {
        this.drawnFrom = drawnFrom;
    }

    public FeesPaid withDrawnFrom(String drawnFrom) {
        this.drawnFrom = drawnFrom;
        return this;
    }

    public String getDue() {
        return due;
    }

    /**
     * The lower-case names setdue and withdue break the usual bean naming; Gson reads and writes
     * the field itself, so these methods matter only to application code.
     */
    public void setdue(String due) {
        this.due = due;
    }



    public FeesPaid withdue(String due) {
        this.due = due;
        return this;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
    /**
     * Chaining setter for total_amount, returning this like the other with-methods.
     */
    public FeesPaid withtotal_amount(String total_amount) {
        this.total_amount = total_amount;
        return this;
    }

}
