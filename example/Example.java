/*
 * Builds a patient transport, converts it to a new Patient through the bean factory, then changes
 * the bean and converts it back into a new transport.
 */
import br.gov.bradebex.esus.sync.common.api.TransportField;
import br.gov.bradebex.esus.sync.common.api.bean.BeanFactory;

// Converts a transport to a bean and back, and prints both.
public class Example {

	public static class PatientTransport {
		@TransportField( name = "fullName" )
		public String name;
		@TransportField( id = 2 )
		public int age;
		@TransportField
		public String city;
	}

	public static class Patient {
		private String fullName;
		public int years;
		public String city;

		public String getFullName() {
			return fullName;
		}

		public void setFullName( String fullName ) {
			this.fullName = fullName;
		}
	}

	public static void main( String[] args ) {
		PatientTransport transport = new PatientTransport();
		transport.name = "Maria Silva";
		transport.age = 42;
		transport.city = "Recife";

		BeanFactory factory = BeanFactory.getInstance();
		// name reaches fullName by the given name, age reaches years by id 2, which is the second
		// declared Patient field, and city matches by its own name.
		Patient patient = (Patient) factory.toData( transport, Patient.class );
		System.out.println( "bean: fullName=" + patient.getFullName() + " years=" + patient.years + " city=" + patient.city );

		patient.years = 43;
		// The bean's years, now 43, should come back as age.
		PatientTransport back = (PatientTransport) factory.toTransport( patient, PatientTransport.class );
		System.out.println( "transport: name=" + back.name + " age=" + back.age + " city=" + back.city );
	}

}
