/*
 * Displays a fixed block of online fee-payment terms inside a fragment. onCreateView inflates a
 * layout, finds a TextView in it, and fills that view with one long string literal, so nothing is
 * loaded from resources, the network or arguments. The text is set again each time the fragment's
 * view is created, so it reappears after the view is rebuilt, for example on rotation or when the
 * fragment comes back from the back stack.
 */
package com.prisazo.samruthsarovar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;

/**
 * A support-library Fragment with no constructor of its own, so it keeps the implicit public
 * no-argument constructor that the fragment manager needs to recreate it. It reads no arguments
 * Bundle and no saved state. The host only has to add or replace it with a fragment transaction,
 * and the view is built entirely in onCreateView.
 */
public class TermsandConditions extends Fragment{
    /**
     * Holds the TextView found in the inflated layout. It is null until onCreateView first runs,
     * and each new view creation points it at the newly inflated view. Nothing else in the class
     * reads it, so it only exists to carry the lookup result into the setText call.
     */
    TextView text;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot is needed because the fragment manager adds the returned
        // view to the container itself. With true, the view would already have a parent when the
        // framework tried to add it, and Android rejects adding a child that has a parent. The
        // container is still passed so the root's layout parameters are resolved against the
        // parent ViewGroup. The layout must contain a view with the id used on the next line.
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        // The result is assigned to a TextView without a cast, so this relies on the generic
        // findViewById signature inferring the type. If the inflated layout has no view with this
        // id, findViewById returns null and the setText call below throws a NullPointerException.
        // If the view with this id is not a TextView, the assignment fails with a
        // ClassCastException.
        text = v.findViewById(R.id.text);
        // The whole notice is a single String built by concatenating literals, so its wording can
        // only be changed by editing this expression. Line breaks come only from the explicit
        // newline characters: each section heading and numbered clause starts on its own line. The
        // trailing double newline leaves one empty line after the final section. Passing a plain
        // String means the TextView shows unstyled text with no spans, so the headings look the
        // same as the body. The curly quotes and apostrophes are ordinary Unicode characters
        // inside the Java literal and need no escaping.
        text.setText("The Terms and Conditions contained herein shall apply to any person (“User”) using the services of Lakeview Public School herein after called “LVPS” for making Fee payments through an online payment gateway service (“Service”) and Payment Gateway Service provider, through LVPS’ website i.e. http://lvps.example. Each User is therefore deemed to have read and accepted these Terms and Conditions.\n" +
                "A. Privacy Policy\n" +
                "LVPSrespects and protects the privacy of the individuals that access the information and use the services provided through them. Individually identifiable information about the User is not wilfully disclosed to any third party without first receiving the User’s permission, as covered in this Privacy Policy. \n" +
                "This Privacy Policy describes LVPS’ treatment of personally identifiable information that LVPS collects when User is on the LVPS’ website. LVPS does not collect any unique information about the User (such as User’s name, email address, age, gender etc.) except when the User specifically and knowingly provide such information on the Website. Like any business interested in offering the highest quality of service to clients, LVPS may, from time to time, send  email and other communication to the User, tell them about the various services, features, functionality and content offered by LVPSwebsite or seek voluntary information from you. \n" +
                "Please be aware, however, that LVPS will release specific personal information about the User if required to do so in the following circumstances: \n" +
                "In order to comply with any valid legal process such as a search warrant, or court order, or any other judicial scrutiny. \n" +
                "If any of User’s actions on ‘LVPS’ website violate the Terms of Service or any of LVPS’ guidelines for specific services, or\n" +
                "To protect or defend ‘LVPS’ legal rights or property, the LVPS site, or LVPS Users; or\n" +
                "To investigate, prevent, or take action regarding illegal activities, suspected fraud, situations involving potential threats to the security, integrity of LVPS website/offerings.\n" +
                "B. General Terms and Conditions For Online-Payments\n" +
                "1. Once a User has accepted these Terms and Conditions, he/ she may register and avail the Services. A User may either register on LVPS’s website or alternatively enter his/ her Roll number and pay their dues/ fees in any other manner as may be specified by LVPS from time to time.\n" +
                "2. LVPS’ rights, obligations, undertakings shall be subject to the laws in force in India, as well as any directives/ procedures of Government of India, and nothing contained in these Terms and Conditions shall be in derogation of LVPS’ right to comply with any law enforcement agencies request or requirements relating to any User’s use of the website or information provided to or gathered by LVPS with respect to such use. Each User accepts and agrees that the provision of details of his/ her use of the Website to regulators or police or to any other third party in order to resolve disputes or complaints which relate to the Website shall be at the absolute discretion of LVPS.\n" +
                "3. If any part of these Terms and Conditions are determined to be invalid or unenforceable pursuant to applicable law including, but not limited to, the warranty disclaimers and liability limitations set forth herein, then the invalid or unenforceable provision will be deemed superseded by a valid, enforceable provision that most closely matches the intent of the original provision and the remainder of these Terms and Conditions shall continue in effect.  \n" +
                "4. These Terms and Conditions constitute the entire agreement between the User and LVPS. These Terms and Conditions supersede all prior or contemporaneous communications and proposals, whether electronic, oral, or written, between the User and LVPS. A printed version of these Terms and Conditions and of any notice given in electronic form shall be admissible in judicial or administrative proceedings based upon or relating to these Terms and Conditions to the same extent and subject to the same conditions as other business documents and records originally generated and maintained in printed form.\n" +
                "5. The entries in the books of LVPS and/or the Payment Service Providers kept in the ordinary course of business of LVPSand/or the Payment Service Providers with regard to transactions covered under these Terms and Conditions and matters therein appearing shall be binding on the User and shall be conclusive proof of the genuineness and accuracy of the transaction.\n" +
                "6. Refund For Charge Back Transaction: In the event there is any claim for/ of charge back  by the User for any reason whatsoever, such User shall immediately approach LVPSwith his/ her claim details and claim refund from LVPS alone. Such refund (if any) shall be effected only by LVPS by means as LVPS deems appropriate. No claims for refund/ charge back shall be made by any User to the Payment Service Provider(s) and in the event such claim is made it shall not be entertained. \n" +
                "7. In these Terms and Conditions, the term “Charge Back” shall mean, approved and settled credit card or net banking purchase transaction(s) which are at any time refused, debited or charged back to merchant account (and shall also include similar debits to Payment Service Provider’s accounts, if any) by the acquiring bank or credit card company for any reason whatsoever, together with the bank fees, penalties and other charges incidental thereto.\n" +
                "8. Refund for fraudulent/duplicate transaction(s):  The User shall directly contact LVPS for any fraudulent transaction(s) on account of misuse of Card/ Bank details by a fraudulent individual/party and such issues shall be suitably addressed by LVPS alone in line with their policies and  rules. \n" +
                "9. Server Slow Down/Session Timeout: In case the Website or Payment Service Provider’s webpage, that is linked to the Website, is experiencing any server related issues like ‘slow down’ or ‘failure’ or ‘session timeout’, the User shall, before initiating the second payment, check whether his/her Bank Account has been debited or not and accordingly resort to one of the following options:\n" +
                "(I) In case the Bank Account appears to be debited, ensure that he/ she does not make the payment twice and immediately thereafter contact LVPS via e-mail or any other mode of contact as provided by LVPS to confirm payment.\n" +
                "(ii) In case the Bank Account is not debited, the User may initiate a fresh transaction to make payment.\n" +
                "However, the User agrees that under no circumstances the Payment Gateway Service Provider shall be held responsible for such fraudulent/duplicate transactions and hence no claims should be raised to Payment Gateway Service Provider.  No communication received by the Payment Service Provider(s) in this regards  shall be entertained by the Payment Service Provider(s).\n" +
                "C. Limitation of Liability\n" +
                "1. LVPS has made this Service available to the User as a matter of convenience. LVPS expressly   disclaims any claim or liability arising out of the provision of this Service. The User agrees and acknowledges that he/ she shall be solely responsible for his/ her conduct and that LVPS reserves the right to terminate the rights to use of the Service immediately without giving any prior notice thereof.\n" +
                "2. LVPS and/or the Payment Service Providers shall not be liable for any inaccuracy, error or delay in, or omission of (a) any data, information or message, or (b) the transmission or delivery of any such data, information or message; or (c) any loss or damage arising from or occasioned by any such inaccuracy, error, delay or omission, non-performance or interruption in any such data, information or message. Under no circumstances shall the LVPS and/or the Payment Service Providers, statutory and non-statutory officers, employees and its third party agents  involved in processing, delivering or managing the Services, be liable for any direct, indirect, incidental, special or consequential damages, or any damages whatsoever, including punitive or exemplary  arising out of or in any way connected with the provision of or any inadequacy or deficiency in the provision of the Services or resulting from unauthorized access or alteration of transmissions of data or arising from suspension or termination of the Services. \n" +
                "3. LVPS and the Payment Service Provider(s) assume no liability whatsoever for any monetary or other damage suffered by the User on account of:\n" +
                "(I) the delay, failure, interruption, or corruption of any data or other information transmitted in connection with use of the Payment Gateway or Services in connection thereto; and/ or \n" +
                "(ii) Any interruption or errors in the operation of the Payment Gateway.\n" +
                "4. The User shall indemnify and hold harmless the Payment Service Provider(s) and LVPS and their respective officers, directors, agents, and employees, from any claim or demand, or actions arising out of or in connection with the utilization of the Services.\n" +
                "5. The User agrees that LVPS or any of its employees will not be held liable by the User for any loss or damages arising from your use of, or reliance upon the information contained on the Website, or any failure to comply with these Terms and Conditions where such failure is due to circumstance beyond LVPS’ reasonable control.\n" +
                "D. Miscellaneous Conditions: \n" +
                "1. Any waiver of any rights available to LVPS under these Terms and Conditions shall not mean that those rights are automatically waived.\n" +
                "2. The User agrees, understands and confirms that his/ her personal data including without limitation details relating to debit card/ credit card transmitted over the Internet may be susceptible to misuse, hacking, theft and/ or fraud and that LVPS or the Payment Service Provider(s) have no control over such matters.           \n" +
                "3. Although all reasonable care has been taken towards guarding against unauthorized use of any information transmitted by the User, LVPS does not represent or guarantee that the use of the Services provided by/ through it will not result in theft and/or unauthorized use of data over the Internet.\n" +
                "4. LVPS, the Payment Service Provider(s) and its affiliates and associates shall not be liable, at any time, for any failure of performance, error, omission, interruption, deletion, defect, delay in operation or transmission, computer virus, communications line failure, theft or destruction or unauthorized access to, alteration of, or use of information contained on the Website.\n" +
                "5. The User may be required to create his/ her own User ID and Password in order to register and/ or use the Services provided by LVPS on the Website. By accepting these Terms and Conditions the User agrees that his/ her User ID and Password are very important pieces of information and it shall be the User’s own responsibility to keep them secure and confidential. In furtherance hereof, the User agrees to;\n" +
                " i. Choose a new password, whenever required for security reasons.\n" +
                "ii. Keep his/ her User ID & Password strictly confidential.\n" +
                "iii. Be responsible for any transactions made by User under such User ID and Password.\n" +
                "The User is hereby informed that LVPS will never ask the User for the User’s password in an unsolicited phone call or in an unsolicited email. The User is hereby required to sign out of his/ her LVPS account on the Website and close the web browser window when the transaction(s) have been completed. This is to ensure that others cannot access the User’s personal information and correspondence when the User happens to share a computer with someone else or is using a computer in a public place like a library or Internet café.\n" +
                "E. Debit/Credit Card, Bank Account Details \n" +
                "1. The User agrees that the debit/credit card details provided by him/ her for use of the aforesaid Service(s) must be correct and accurate and that the User shall not use a debit/ credit card, that is not lawfully owned by him/ her or the use of which is not authorized by the lawful owner thereof. The User further agrees and undertakes to provide correct and valid debit/credit card details. \n" +
                "2. The User may pay his/ her fees to LVPS by using a debit/credit card or through online banking account. The User warrants, agrees and confirms that when he/ she initiates a payment transaction and/or issues an online payment instruction and provides his/ her card / bank details: \n" +
                "The User is fully and lawfully entitled to use such credit / debit card, bank account for such     transactions; \n" +
                "The User is responsible to ensure that the card/ bank account details provided by him/ her are accurate; \n" +
                "The User is authorizing debit of the nominated card/ bank account for the payment of fees selected by such User along with the applicable Fees. \n" +
                "The User is responsible to ensure sufficient credit is available on the nominated card/ bank account at the time of making the payment to permit the payment of the dues payable or the bill(s) selected by the User inclusive of the applicable Fee.\n" +
                "F. Personal Information \n" +
                "1. The User agrees that, to the extent required or permitted by law, LVPS and/ or the Payment Service Provider(s) may also collect, use and disclose personal information in connection with security related or law enforcement investigations or in the course of cooperating with authorities or complying with legal requirements. \n" +
                "2. The User agrees that any communication sent by the User vide e-mail, shall imply release of information therein/ therewith to LVPS. The User agrees to be contacted via e-mail on such mails initiated by him/ her. \n" +
                "3. In addition to the information already in the possession of LVPS and/ or the Payment Service Provider(s), LVPS may have collected similar information from the User in the past. By entering the Website the User consents to the terms of LVPS’ information privacy policy and to LVPS’ continued use of previously collected information. By submitting the User’s personal information to LVPS, the User will be treated as having given his/her permission for the processing of the User’s personal data as set out herein. \n" +
                "4. The User acknowledges and agrees that his/ her information will be managed in accordance with the laws for the time in force.\n" +
                "G. Payment Gateway Disclaimer \n" +
                "The Service is provided in order to facilitate access to view and pay Student Fees online. LVPSor the Payment Service Provider(s) do not make any representation of any kind, express or implied, as to the operation of the Payment Gateway other than what is specified in the Website for this purpose. By accepting/ agreeing to these Terms and Conditions, the User expressly agrees that his/ her use of the aforesaid online payment Service is entirely at own risk and responsibility of the User.\n\n");
        // The returned view becomes the fragment's root view, which the fragment manager attaches
        // to the container and getView() later returns. Because the text is already set before
        // this return, the user never sees the layout with its default text.
        return v;
    }
}
